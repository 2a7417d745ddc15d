import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.MouseEvent;
import org.junit.Test;

/** The main window: start, GNR, MAX and Adjust Center, a click on the map, the sea level, Condition. */
public class MainWindowTest extends Ui {
	// centre of the canvas cell (x,y)
	static int cx(int x, int y) { return 8+16*x+8*(y%2)+8; }
	static int cy(int y) { return 10+12*y+6; }

	@Test public void startShowsTheTerrainAfterOk() {
		assertEquals(1, w.CV.zf);
		assertTrue(w.CV.isShowing());
		assertSame(DmWd.demeicon, w.getIconImage());
		// the start terrain: cell (5,5) has height 6
		assertEquals(rgb(DmWd.grd[6]), startRGB);
	}

	@Test public void gnrAdvancesAndRedraws() throws Exception {
		put(DmWd.nowLife, 5, 5, 1, 64, 128, 64, 8, 8, 0, 0, 0);
		w.CV.paintBkT();
		w.CV.paintBkP();
		assertEquals(rgb(Color.red), rgb(w.CV.ogi, cx(5,5), cy(5)));
		press(w.BT2);
		assertEquals("g:1", w.LB001.getText());
		// a lone female leaves no progeny
		assertEquals(rgb(DmWd.grd[6]), rgb(w.CV.ogi, cx(5,5), cy(5)));
	}

	@Test public void maxShowsTheWholeCanvasAndAdjustCentres() throws Exception {
		press(w.BT1);
		assertTrue(w.PN.getViewportSize().width >= 664 && w.PN.getViewportSize().height >= 740);
		// the X server confirms the sizes MAX set in its own time
		sleep(500);
		run(() -> w.setSize(400, 400));
		fire(w.mn79);
		assertTrue(w.PN.getScrollPosition().x > 0);
		assertEquals((664-w.PN.getWidth())/2, w.PN.getScrollPosition().x);
		assertEquals((740-w.PN.getHeight())/2, w.PN.getScrollPosition().y);
	}

	@Test public void clickReportsTheCell() throws Exception {
		put(DmWd.nowLife, 7, 3, 2, 10, 20, 30, 4, 5, 1, 2, 3);
		run(() -> w.CV.dispatchEvent(new MouseEvent(w.CV, MouseEvent.MOUSE_CLICKED, 0, 0, cx(7,3), cy(3), 1, false)));
		assertEquals("(7,3) h"+DmWd.nowTerr.getTerr(7,3)+" z0", w.LB003.getText());
		assertEquals("-M [10:20:30][4:5][1:2:3] ", w.LB004.getText());
		run(() -> w.CV.dispatchEvent(new MouseEvent(w.CV, MouseEvent.MOUSE_CLICKED, 0, 0, 3, 3, 1, false)));
		assertEquals("(x,y) h z", w.LB003.getText());
	}

	@Test public void seaLevelRedrawsTheTerrain() throws Exception {
		java.awt.MenuItem[] m = {w.mn41, w.mn42, w.mn43};
		for (int k = 0; k < 3; k++) {
			fire(m[k]);
			assertEquals("sl:"+(k-1), w.LB002.getText());
			assertEquals(rgb(DmWd.grd[6+k-1]), rgb(w.CV.ogi, cx(5,5), cy(5)));
		}
	}
}
