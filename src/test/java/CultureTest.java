/*
 * Fires Culture menu items on the main window w with the dialog answers listed after each item,
 * and checks the generation number, the labels, the reset done by New World and the files that a
 * run writes.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;

/** Culture menu: one generation in its three forms, Undo, Fly, the path, New World, continuous runs. */
public class CultureTest extends Ui {
	/**
	 * Title of the generation and saving dialog answered by the fast, run and report tests.
	 */
	static final String SD = "Generation & saving Condition";

	/** A female and a fitting male side by side on land: every generation has a mating pair to try. */
	static void pair() {
		put(DmWd.nowLife, 20, 20, 1, 64, 128, 64, 8, 8, 2, 0, 0);
		put(DmWd.nowLife, 21, 20, 2, 64, 128, 64, 8, 8, 2, 0, 0);
	}

	@Test public void simpleGenerateAdvancesOneGeneration() throws Exception {
		DmWd.nowLife.gn = 41;
		fire(w.mn29);
		assertEquals(42, DmWd.nowLife.gn);
		assertEquals("g:42", w.LB001.getText());
	}

	@Test public void undoRestoresTheGenerationBefore() throws Exception {
		pair();
		DmWd.nowLife.gn = 7;
		Life before = new Life();
		// Both lives share one file name, so before.loadLife reads back the state saved ahead of
		// the generation.
		before.FLN = DmWd.nowLife.FLN = tmp()+"u.btx";
		DmWd.nowLife.saveLife(2);
		fire(w.mn29);
		// Undo is fired twice after a single generation; the life must still equal the saved one,
		// with the label back at g:7.
		fire(w.mn19);
		fire(w.mn19);
		before.loadLife();
		FilesTest.assertSameLife(before, DmWd.nowLife, true);
		assertEquals("g:7", w.LB001.getText());
	}

	@Test public void stepActionRunsTheThreeStages() throws Exception {
		pair();
		fire(w.mn21, new String[]{"Step Generate 1", "Male act"}, new String[]{"Step Generate 2", "Females act"}, new String[]{"Step Generate 3", "Progeny"});
		assertEquals(1, DmWd.nowLife.gn);
		assertEquals("DemeJ BD", w.LB005.getText());
	}

	@Test public void flyStopsAtTheNextCentury() throws Exception {
		DmWd.nowLife.gn = 250;
		fire(w.mn22);
		// 250 runs on to the next multiple of 100, which is 300.
		assertEquals(300, DmWd.nowLife.gn);
		assertEquals("g:300", w.LB001.getText());
	}

	@Test public void setSavingPathTakesTheFolder() throws Exception {
		String d = tmp();
		fire(w.mn24, new String[]{"input DUMMY FILE NAME to appoint FOLDER", d, "DUMMY"});
		assertEquals(d, w.FLD);
	}

	@Test public void newWorldResetsAndScatters() throws Exception {
		// Values off the defaults show that New World resets them: mutc[1] to 400 and the sea
		// level to 0.
		DemeJ.mutc[1] = 1;
		DemeJ.sl = 1;
		fire(w.mn81, new String[]{"New World ?", "OK"}, new String[]{"New World 0", "reset"}, new String[]{"New World 1", "new Terr"},
			new String[]{"New World 2", "new Life"}, new String[]{"New World 3", "Reproduct"});
		assertEquals(400, DemeJ.mutc[1]);
		assertEquals(0, DemeJ.sl);
		assertEquals(1, DmWd.nowLife.gn);
		// the scattered life, kept for Undo before the first generation: only on land
		assertTrue(DmWd.bakLife.countPop() > 0);
		// Every occupied cell of the backup lies on terrain of height 3 or more.
		for (int y = 0; y < 60; y++) for (int x = 0; x < 40; x++)
			assertTrue(DmWd.bakLife.getSex(x, y) == 0 || DmWd.nowTerr.getTerr(x, y) >= 3);
		assertEquals(DmWd.nowTerr.FLI, w.inl);
		assertTrue(DmWd.nowTerr.FLN.startsWith(w.inl) && DmWd.nowTerr.FLN.endsWith(".TRR"));
	}

	@Test public void fastSavesSnapshotsThatLoadBack() throws Exception {
		String d = tmp();
		pair();
		// Target 30, prefix TT and saving every 10 generations, so TT000010, TT000020 and
		// TT000030.btx are written into d.
		fire(w.mn25, new String[]{SD, "OK", "30", d, "TT", "10"}, new String[]{"appoint FOLDER", d, "HERE"});
		assertEquals(30, DmWd.nowLife.gn);
		assertEquals(3, new File(d).list((f, n) -> n.matches("TT0000[123]0\\.btx")).length);
		fire(w.mn12, new String[]{FilesTest.LOADLIFE[0], d, "TT000020.btx"});
		assertEquals(20, DmWd.nowLife.gn);
	}

	@Test public void runReachesTheTargetAndCancelRunsNothing() throws Exception {
		fire(w.mn26, new String[]{SD, "OK", "12", "", "RR", "0"});
		assertEquals(12, DmWd.nowLife.gn);
		// Cancel makes the target the current generation, so no generation runs, and the prefix RR
		// from the first run stays.
		fire(w.mn26, new String[]{SD, "cancel", "50"});
		assertEquals(12, DmWd.nowLife.gn);
		assertEquals("RR", w.inl);
	}

	@Test public void slowGoesOnPerAnswerUntilStop() throws Exception {
		String[] on = {"Continuous Generate (Slow)", "OK"}, stop = {"Continuous Generate (Slow)", "cancel"};
		fire(w.mn27, new String[]{"Continuous Generate (Slow)", "OK", "90", "", "SS", "0"}, on, on, stop, on);
		// the stop is seen after the generation that follows it
		assertEquals(3, DmWd.nowLife.gn);
		// A stop given as the first answer leaves the generation at 3.
		fire(w.mn27, new String[]{"Continuous Generate (Slow)", "OK"}, stop);
		assertEquals(3, DmWd.nowLife.gn);
	}

	@Test public void reportWritesTheTickedColumns() throws Exception {
		String d = tmp();
		pair();
		DmWd.nowLife.gn = 5;
		// Answers for the boxes in rDialog order tick gen, pop and species AVG, leaving spp, D, H'
		// and chr1-8 off.
		fire(w.mn28, new String[]{SD, "OK", "15", d, "RP", "5"}, new String[]{"Recording Items", "OK", "1", "1", "0", "0", "0", "0", "1"},
			new String[]{"appoint FOLDER", d, "HERE"});
		List<String> r = Files.readAllLines(new File(d+"RP000005.csv").toPath());
		assertEquals("gen,pop,[SP AVG, pop, chr1, chr2, chr3, chr4, chr5, chr6, chr7, chr8],", r.get(3));
		assertEquals("5, 2, sp.1 Avg, 2, 64.0, 128.0, 64.0, 8.0, 8.0, 2.0, 0.0, 0.0, ", r.get(4));
		// Rows come every 5 generations from 5 to 15: three data rows after the header, seven
		// lines in all.
		assertTrue(r.get(5).startsWith("10, ") && r.get(6).startsWith("15, "));
		assertEquals(7, r.size());
		assertTrue(new File(d+"RP000015.btx").exists());
	}
}
