/*
 * Opens each View map from its menu item and reads pixels from the window's off-screen image,
 * comparing them with colours worked out from the traits of the individuals put at (10,10) and
 * (11,11). Trait windows are picked by opening order, so the k-th MnDtbWd belongs to the k-th
 * item.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.MenuItem;
import org.junit.Test;

/** View menu maps: each trait map colours a cell by its character, the geography maps draw terrain and marks. */
public class ViewMapsTest extends Ui {
	static Color expected(int md, int x, int y) {
		Life l = DmWd.nowLife;
		int[] t = {0, l.getEcol(x,y), l.getMorph(x,y), l.getPhys(x,y), l.getPron(x,y), l.getElyt(x,y), l.getAdLat(x,y), l.getAdAlt(x,y), l.getAdMig(x,y)};
		// Above 10, trait md-10 over its range gives the hue; below 4, the trait mod 32 does, so
		// morph 200 gives 8/32.
		if (md > 10) return Color.getHSBColor(t[md-10]/(float)DemeJ.rnge[md-10], 1, 1);
		if (md < 4) return Color.getHSBColor((t[md]%32)/32f, 1, 1);
		// Modes 4 to 8 index a palette by the trait value itself.
		return new Color[][]{DmWd.phn, DmWd.phn, DmWd.ltc, DmWd.alc, DmWd.mvc}[md-4][t[md]];
	}

	@Test public void traitMapsColourEachIndividual() throws Exception {
		put(DmWd.nowLife, 10, 10, 1, 40, 200, 100, 3, 12, 0, 1, 2);
		put(DmWd.nowLife, 11, 11, 2, 5, 17, 127, 15, 0, 5, 3, 3);
		MenuItem[] m = {w.mn601, w.mn602, w.mn603, w.mn611, w.mn612, w.mn613, w.mn64, w.mn65, w.mn66, w.mn67, w.mn68};
		int[] md = {1, 2, 3, 11, 12, 13, 4, 5, 6, 7, 8};
		for (int k = 0; k < m.length; k++) {
			fire(m[k]);
			MnDtbWd d = shown(MnDtbWd.class).get(k);
			assertEquals(m[k].getLabel().replace("Morho", "Morpho"), d.getTitle());
			// Centre of cell (0,0), which holds no individual and must stay grey.
			int ox = d.ssisl+d.gofl+d.ol+d.uw/2, oy = d.ssist+d.goft+d.ot+d.uh/2;
			assertEquals(rgb(expected(md[k], 10, 10)), rgb(d.ogi, ox+10*d.uw, oy+10*d.uh));
			assertEquals(rgb(expected(md[k], 11, 11)), rgb(d.ogi, ox+11*d.uw+d.uw/2, oy+11*d.uh));
			assertEquals(0xc0c0c0, rgb(d.ogi, ox, oy));
		}
	}

	@Test public void geographyMapsDrawTerrainAndMarks() throws Exception {
		put(DmWd.nowLife, 10, 10, 1, 40, 200, 100, 3, 12, 0, 1, 2);
		fire(w.mn71);
		fire(w.mn76);
		// Flat map opened first, relief second.
		MnMapWd f = shown(MnMapWd.class).get(0), r = shown(MnMapWd.class).get(1);
		assertEquals("Map Geography (Flat);Map Geogr.& Indiv.(Protorax)", f.getTitle()+";"+r.getTitle());
		// (10,10) and (12,10) are both at height 3; the relief raises them by 3 steps
		assertEquals(rgb(DmWd.grd[3]), rgb(f.ogi, f.ox+12*f.uw+2, f.oy+10*f.uh+2));
		assertEquals(rgb(DmWd.grd[3]), rgb(r.ogi, r.ox+12*r.uw+2, r.oy+10*r.uh-3*r.sc+2));
		assertEquals(rgb(DmWd.phn[3]), rgb(r.ogi, r.ox+10*r.uw+r.uw/2, r.oy+10*r.uh-3*r.sc+r.uh/2));
	}
}
