import static org.junit.Assert.*;

import java.awt.Point;
import org.junit.Test;

/** The rules the menu actions rest on: mating, terrain edits, survival, neighbours. */
public class RulesTest extends Ui {
	/** How many of 200 tries the female at (10,10) lays with the male beside her. */
	static int lays(int femaleMorph, int maleMorph) {
		Life l = new Life();
		int n = 0;
		for (int k = 0; k < 200; k++) {
			put(l, 10, 10, 1, 64, femaleMorph, 64, 8, 8, 1, 0, 0);
			put(l, 11, 10, 4, 64, maleMorph, 64, 8, 8, 1, 0, 0);
			l.ovipAll();
			if (l.getSex(10, 10) == 3) n++;
		}
		return n;
	}

	@Test public void matingNeedsMorphsCloseAroundTheirRange() {
		assertEquals(200, lays(200, 198));
		assertEquals(200, lays(254, 2));
		assertEquals(200, lays(2, 254));
		// 128 apart is the farthest two morphs can be
		assertEquals(0, lays(200, 72));
	}

	@Test public void terrainEditsStayWithinOneToEight() {
		Terr t = new Terr();
		t.upP(20, 20, 12);
		assertEquals(8, t.getTerr(20, 20));
		assertEquals(7, t.getTerr(21, 20));
		t.dnP(20, 20, -4);
		assertEquals(1, t.getTerr(20, 20));
		assertEquals(2, t.getTerr(19, 20));
		for (int y = 0; y < 60; y++) for (int x = 0; x < 40; x++) assertTrue(t.getTerr(x, y) >= 1 && t.getTerr(x, y) <= 8);
	}

	@Test public void generLifeDrownsEggsAndKeepsSurvivors() {
		for (int y = 0; y < 60; y++) for (int x = 0; x < 40; x++) DmWd.nowTerr.setTerr(x, y, 4);
		DmWd.nowTerr.setTerr(9, 10, 2);
		DemeJ.latT = 1;
		int[] survived = new int[2];
		for (int k = 0; k < 2; k++) {
			DemeJ.surv[4] = 10000*(1-k);
			Life l = new Life();
			// adLat 5 is not the band of row 10, so latT takes 1 off the survival
			put(l, 10, 10, 1, 64, 128, 64, 8, 8, 5, 0, 0);
			put(l, 11, 10, 4, 64, 128, 64, 8, 8, 5, 0, 0);
			l.ovipAll();
			l.generLife();
			assertEquals(1, l.gn);
			assertEquals(0, l.getSex(9, 10));
			survived[k] = l.countPop();
		}
		assertArrayEquals(new int[]{6, 0}, survived);
	}

	@Test public void nextPointClampsAtTheBorders() {
		Life l = new Life();
		assertEquals(new Point(6, 2), l.nextPoint(new Point(5, 3), 0));
		assertEquals(new Point(5, 1), l.nextPoint(new Point(5, 2), 0));
		assertEquals(new Point(0, 0), l.nextPoint(new Point(0, 0), 5));
		assertEquals(new Point(39, 0), l.nextPoint(new Point(39, 1), 0));
		assertEquals(new Point(39, 59), l.nextPoint(new Point(39, 59), 2));
	}
}
