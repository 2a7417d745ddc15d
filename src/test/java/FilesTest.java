/*
 * Round-trips the map, the packed life file and the CSV life file through the Files menu, checks
 * the per-species save, and loads settings files to compare DemeJ's arrays and the Condition
 * dialog; sample builds a fixed three-individual life that copy writes over DmWd.nowLife, and
 * assertSameLife compares two lives cell by cell.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;

/** Files menu: the map and life files round-trip, species files, settings, Quit. */
public class FilesTest extends Ui {
	static final String[] LOADLIFE = {"select [*.BTX] or [*.BTL] file"};

	/**
	 * Six traits are joined into one string per cell, so a failure shows the whole cell; the
	 * adaptations are packed as lat*16+alt*4+mig, so 5,3,3 gives 95, and are compared only on
	 * occupied cells when adapt is set.
	 */
	static void assertSameLife(Life a, Life b, boolean adapt) {
		for (int y = 0; y < 60; y++) for (int x = 0; x < 40; x++) {
			assertEquals(a.getSex(x,y)+":"+a.getEcol(x,y)+":"+a.getMorph(x,y)+":"+a.getPhys(x,y)+":"+a.getPron(x,y)+":"+a.getElyt(x,y),
				b.getSex(x,y)+":"+b.getEcol(x,y)+":"+b.getMorph(x,y)+":"+b.getPhys(x,y)+":"+b.getPron(x,y)+":"+b.getElyt(x,y));
			if (adapt && a.getSex(x,y) != 0) assertEquals(a.getAdLat(x,y)*16+a.getAdAlt(x,y)*4+a.getAdMig(x,y), b.getAdLat(x,y)*16+b.getAdAlt(x,y)*4+b.getAdMig(x,y));
		}
	}
	static Life sample() {
		Life l = new Life();
		// Opposite corners hold opposite extremes of each trait, with a middle cell between them.
		put(l, 0, 0, 1, 127, 255, 127, 15, 0, 5, 3, 3);
		put(l, 39, 59, 2, 0, 0, 0, 0, 15, 0, 0, 0);
		put(l, 12, 7, 1, 3, 200, 90, 7, 9, 3, 1, 2);
		return l;
	}
	static void copy(Life from) {
		// Every cell is written, empty ones too, so nothing of the previous life remains.
		for (int y = 0; y < 60; y++) for (int x = 0; x < 40; x++)
			put(DmWd.nowLife, x, y, from.getSex(x,y), from.getEcol(x,y), from.getMorph(x,y), from.getPhys(x,y), from.getPron(x,y), from.getElyt(x,y), from.getAdLat(x,y), from.getAdAlt(x,y), from.getAdMig(x,y));
	}

	@Test public void mapSavesAndLoadsBack() throws Exception {
		String d = tmp();
		DmWd.nowTerr.randTerr();
		Terr t = DmWd.nowTerr;
		DemeJ.sl = 1;
		fire(w.mn16, new String[]{"[*.TRR] file to save", d, "QZ.TRR"});
		DmWd.nowTerr = new Terr();
		fire(w.mn11, new String[]{"select [*.TRR] file", d, "QZ.TRR"});
		for (int y = 0; y < 60; y++) for (int x = 0; x < 40; x++) assertEquals(t.getTerr(x,y), DmWd.nowTerr.getTerr(x,y));
		assertEquals("QZ", w.inl);
		// The sea level, set to 1 before the save, reads 0 after the load.
		assertEquals("sl:0", w.LB002.getText());
		// a cancelled dialog loads nothing, and a save that cannot write says so
		fire(w.mn11, new String[]{"select [*.TRR] file", null, null});
		assertEquals("QZ", w.inl);
		// The folder does not exist, so the save brings up a Save Map message, answered with OK.
		fire(w.mn16, new String[]{"[*.TRR] file to save", d+"no/", "QZ.TRR"}, new String[]{"Save Map", "OK"});
	}

	@Test public void lifeSavesAndLoadsBackPacked() throws Exception {
		String d = tmp();
		copy(sample());
		DmWd.nowLife.gn = 37;
		// The sea level is stored with the life: saved at -1 and loaded while it is 0, the label
		// then shows sl:-1.
		DemeJ.sl = -1;
		fire(w.mn14, new String[]{"[*.BTX] or [*.BTL] file to save", d, "a.btx"});
		DmWd.nowLife.clearLife();
		DemeJ.sl = 0;
		fire(w.mn12, new String[]{LOADLIFE[0], d, "a.btx"});
		assertSameLife(sample(), DmWd.nowLife, true);
		assertEquals(37, DmWd.nowLife.gn);
		fire(w.mn12, new String[]{LOADLIFE[0], null, null});
		assertSameLife(sample(), DmWd.nowLife, true);
		assertEquals("sl:-1", w.LB002.getText());
	}

	@Test public void csvKeepsTheTraitsButNotTheAdaptation() throws Exception {
		String d = tmp();
		copy(sample());
		fire(w.mn15, new String[]{"[*.BTL] file to save (CSV)", d, "b.btl"});
		// The second line holds the " , " separator of the CSV form.
		assertTrue(Files.readAllLines(new File(d+"b.btl").toPath()).get(1).contains(" , "));
		DmWd.nowLife.clearLife();
		fire(w.mn12, new String[]{LOADLIFE[0], d, "b.btl"});
		assertSameLife(sample(), DmWd.nowLife, false);
		// The CSV form keeps no adaptation, so the loaded cell reads 0 for all three.
		assertEquals(0, DmWd.nowLife.getAdLat(12, 7) + DmWd.nowLife.getAdAlt(12, 7) + DmWd.nowLife.getAdMig(12, 7));
	}

	@Test public void specificSavesOneFilePerSpecies() throws Exception {
		String d = tmp();
		copy(sample());
		fire(w.mn18, new String[]{"Save Specific", "OK"}, new String[]{"appoint FOLDER", d, "HERE"});
		// (0,0) and (39,59) are one species: each trait is 1 apart around its range
		assertEquals(2, IdfWd.nsp);
		Life l = new Life();
		for (int i = 1; i <= 2; i++) {
			l.FLN = d+"sp-"+i+".btx";
			l.loadLife();
			// Species 1 holds the two corner individuals and species 2 the one at (12,7), hence
			// 3-i.
			assertEquals(3-i, l.countPop());
		}
		assertFalse(new File(d+"sp-3.btx").exists());
	}

	@Test public void shippedSettingsAreTheDefaults() throws Exception {
		DemeJ.mutc[1] = 1; DemeJ.capa[2] = 9; DemeJ.surv[4] = 0;
		fire(w.mn13, new String[]{"select [*.CND] or [*.SET] file", new File("src/main/resources").getAbsolutePath()+"/", "default.SET"}, new String[]{"Setting & Files", "OK"});
		// The values are taken before resetStg, so that they can be compared with its defaults.
		int[][] now = {DemeJ.surv.clone(), DemeJ.mutc.clone(), DemeJ.capa.clone(), {DemeJ.latT, DemeJ.migT}};
		DemeJ.resetStg();
		assertArrayEquals(new int[][]{DemeJ.surv, DemeJ.mutc, DemeJ.capa, {DemeJ.latT, DemeJ.migT}}, now);
	}

	@Test public void editedSettingsShowInCondition() throws Exception {
		String d = tmp();
		Files.writeString(new File(d+"e.SET").toPath(), "0.1 0.04 0.04 0.002 0.002\n5 7 5\n0.1 0.3 0.5 0.6\n-999\n0.001 0 0\n0.01 0.2\n");
		fire(w.mn13, new String[]{"select [*.CND] or [*.SET] file", d, "e.SET"}, new String[]{"Setting & Files", "OK"});
		fire(w.mn89);
		String s = labels(shown(iDialog.class).get(0));
		for (String v : new String[]{"|ec. 1000|", "|mo. 7|", "|h4: 5000|", "|lat. 10|", "(/10000): 100|", "(/100): 20|", d+"e.SET|"})
			assertTrue(v+" in "+s, s.contains(v));
	}

	@Test public void otherMarkerDropsTheLaterSettings() throws Exception {
		String d = tmp();
		DemeJ.mutc[6] = 5; DemeJ.latT = 5; DemeJ.migT = 5;
		Files.writeString(new File(d+"o.CND").toPath(), "0.04 0.04 0.04 0.002 0.002 5 5 5 0.1 0.3 0.8 0.6 0 0.5 0.5 0.5 0.5 0.5\n");
		fire(w.mn13, new String[]{"select [*.CND] or [*.SET] file", d, "o.CND"}, new String[]{"Setting & Files", "OK"});
		// The one-line CND file leaves mutc[6] to mutc[8], latT and migT at 0, though each was set
		// to 5 before.
		assertEquals(0, DemeJ.mutc[6] + DemeJ.mutc[7] + DemeJ.mutc[8] + DemeJ.latT + DemeJ.migT);
		assertEquals(8000, DemeJ.surv[4]);
	}

	@Test public void quitDeclinedKeepsTheWindow() throws Exception {
		fire(w.mn99, new String[]{"Quit DemeJ", "cancel"});
		assertTrue(w.isDisplayable());
	}
}
