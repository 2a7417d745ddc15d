import static org.junit.Assert.*;

import java.awt.*;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;

/**
 * Base of the tests: starts the program once, as DemeJ.main builds it, fires menu items into
 * DmWd.actionPerformed on the event thread and answers their dialogs from a helper thread.
 */
public class Ui {
	static DmWd w;
	static int startRGB;

	@Before public void start() throws Exception {
		if (w == null) {
			Thread t = answer(new String[]{"START DemeJ", "OK"});
			DemeJ.main(new String[0]);
			t.join();
			w = DemeJ.demeWin;
			startRGB = rgb(w.CV.ogi, 8+16*5+8+8, 10+12*5+6);
		}
		DemeJ.resetStg();
		DemeJ.sl = 0;
		DmWd.nowTerr = new Terr();
		DmWd.nowLife.clearLife();
		DmWd.nowLife.gn = 0;
		DmWd.idf = 0;
	}
	@After public void close() {
		for (Window x : Window.getWindows()) if (x != w) x.dispose();
	}

	/** Fires a menu item as a click would; steps: {title, button, field values...} or {title, dir, file}. */
	static void fire(MenuItem m, String[]... steps) throws Exception {
		Thread t = answer(steps);
		EventQueue.invokeAndWait(() -> w.actionPerformed(new ActionEvent(m, ActionEvent.ACTION_PERFORMED, m.getLabel())));
		t.join(10000);
		assertFalse("dialogs left unanswered", t.isAlive());
	}
	static Thread answer(String[]... steps) {
		Thread t = new Thread(() -> { for (String[] s : steps) step(s); });
		t.setDaemon(true);
		t.start();
		return t;
	}
	static void step(String[] s) {
		Dialog d = null;
		while (d == null) {
			sleep(20);
			for (Window x : Window.getWindows())
				if (x instanceof Dialog && x.isShowing() && s[0].equals(((Dialog) x).getTitle())) d = (Dialog) x;
		}
		if (d instanceof FileDialog) {
			FileDialog f = (FileDialog) d;
			f.setDirectory(s[1]);
			f.setFile(s[2]);
			run(() -> f.setVisible(false));
		} else {
			int i = 2;
			for (Component c : d.getComponents()) {
				if (c instanceof TextField && i < s.length) ((TextField) c).setText(s[i++]);
				if (c instanceof Checkbox && i < s.length) ((Checkbox) c).setState(s[i++].equals("1"));
			}
			for (Component c : d.getComponents())
				if (c instanceof Button && ((Button) c).getLabel().equals(s[1])) press((Button) c);
		}
	}
	/** Clicks a button; it returns once the click is handled, so a dialog it hides is hidden. */
	static void press(Button b) {
		run(() -> {
			for (ActionListener l : b.getActionListeners()) l.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
		});
	}
	static void run(Runnable r) {
		try { EventQueue.invokeAndWait(r); } catch (Exception e) { throw new RuntimeException(e); }
	}
	static void sleep(int ms) {
		try { Thread.sleep(ms); } catch (InterruptedException e) { throw new RuntimeException(e); }
	}

	/** The showing windows of a class, oldest first. */
	@SuppressWarnings("unchecked")
	static <T extends Window> java.util.List<T> shown(Class<T> k) {
		java.util.List<T> l = new java.util.ArrayList<>();
		for (Window x : Window.getWindows()) if (k.isInstance(x) && x.isShowing()) l.add((T) x);
		return l;
	}
	static String labels(Container c) {
		StringBuilder b = new StringBuilder("|");
		for (Component x : c.getComponents()) if (x instanceof Label) b.append(((Label) x).getText()).append('|');
		return b.toString();
	}
	static int rgb(Image im, int x, int y) { return ((BufferedImage) im).getRGB(x, y) & 0xffffff; }
	static int rgb(Color c) { return c.getRGB() & 0xffffff; }

	/** Puts an individual: sex, ecol, morph, phys, pron, elyt, adLat, adAlt, adMig. */
	static void put(Life l, int x, int y, int... g) {
		l.setLife(x, y, g[0]);
		l.setLife(x, y, g[1], g[2], g[3]);
		l.setLife(x, y, g[4], g[5], g[6], g[7], g[8]);
	}
	static String tmp() throws Exception { return Files.createTempDirectory("dm").toString() + "/"; }
}
