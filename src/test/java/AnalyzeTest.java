/*
 * Fires Analyze menu items on a three-individual life set before each test, and checks what DmWd
 * computes and what the windows show: identification counts and indices, window titles joined by
 * titles, vDialog label texts, and the pixels of the Char3D model before and after a turn.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;

/** Analyze menu, on a life of two species: (0,0) and (5,5) are 4 ecol apart around 128, (10,10) is far. */
public class AnalyzeTest extends Ui {
	@Before public void life() {
		// After the cell come sex, ecol, morph, phys, pron, elyt, adLat, adAlt and adMig, the
		// order in which copy in FilesTest passes them.
		put(DmWd.nowLife, 0, 0, 1, 2, 128, 64, 8, 8, 0, 0, 0);
		put(DmWd.nowLife, 5, 5, 2, 126, 128, 64, 8, 8, 1, 1, 1);
		put(DmWd.nowLife, 10, 10, 1, 61, 128, 64, 8, 8, 1, 0, 0);
		DmWd.nowLife.gn = 9;
	}
	/**
	 * Titles of each window of class k that shown returns, each ended by a semicolon, so both
	 * order and count are checked.
	 */
	static String titles(Class<? extends java.awt.Frame> k) {
		StringBuilder b = new StringBuilder();
		for (java.awt.Frame f : shown(k)) b.append(f.getTitle()).append(';');
		return b.toString();
	}

	@Test public void identificationLinksByCircularDistance() throws Exception {
		fire(w.mn36);
		assertEquals(2, DmWd.idf);
		assertEquals(1, DmWd.id[5][5]);
		assertEquals(2, DmWd.id[10][10]);
		// Species sizes 2 and 1 of 3 give D = 1-(4/9+1/9) = 4/9, and H' is minus the sum of p ln p
		// over the same shares.
		assertEquals(4/9.0, DmWd.idxD, 1e-9);
		assertEquals(-(2/3.0*Math.log(2/3.0)+1/3.0*Math.log(1/3.0)), DmWd.idxH, 1e-9);
		assertEquals("Identification;", titles(IdfWd.class));
	}

	@Test public void matingCharactersOpensThePlot() throws Exception {
		fire(w.mn31);
		assertEquals("Mating Characters & Color Pattern;", titles(CharWd.class));
	}

	@Test public void dittoOpensOnePlotPerColouring() throws Exception {
		fire(w.mn315);
		assertEquals("Color: Physiology;Color: Morphology;Color: Behavior;Color: Elytra;Color: Prothorax;", titles(CharWd.class));
	}

	@Test public void adaptationOpensTotalOneOrEverySpecies() throws Exception {
		fire(w.mn33);
		fire(w.mn34, new String[]{"set Species", "OK", "2"});
		fire(w.mn35);
		assertEquals("Adaptative Characters (9,0);Adaptative Characters (9,2);Adaptative Characters (9,1);Adaptative Characters (9,2);", titles(AdptWd.class));
	}

	@Test public void varianceTotalShowsThePopulationFigures() throws Exception {
		fire(w.mn37);
		String s = labels(shown(vDialog.class).get(0));
		// ecol 2, 126, 61: mean 63, variance (61*61+63*63+2*2)/3
		for (String v : new String[]{"|Total|", "|g: 9|", "|pop: 3|", "|spp: 2|", "|D: 0.44444445|", "|ec.|63.0|2564.6667|", "|mo.|128.0|0.0|128.0|"})
			assertTrue(v+" in "+s, s.contains(v));
	}

	@Test public void varianceOfOneSpeciesCountsOnlyIt() throws Exception {
		fire(w.mn38, new String[]{"set Species", "OK", "2"});
		String s = labels(shown(vDialog.class).get(0));
		for (String v : new String[]{"|sp.2|", "|pop: 1|", "|ec.|61.0|0.0|61.0|", "|lat.|1.0|0.0|1.0|"})
			assertTrue(v+" in "+s, s.contains(v));
	}

	@Test public void char3DRotatesTheModel() throws Exception {
		fire(w.mn32);
		Char3D c = shown(Char3D.class).get(0);
		while (c.gg == null) sleep(20);
		run(() -> {});
		assertEquals(3, c.dt_num);
		int[] front = pixels(c.offImage);
		press(c.btnL);
		// Faces hold the very Vertex objects, so after a turn the face vertex is still the model
		// vertex, and its x has moved off -128.
		assertSame(c.vt[0], c.fc[0].vt[0]);
		assertSame(c.pvt[0][7], c.pfc[0][1].vt[1]);
		assertNotEquals(-128, c.fc[0].vt[0].x, 0.1);
		assertFalse(Arrays.equals(front, pixels(c.offImage)));
		press(c.btnF);
		// The front button must bring back the first image pixel for pixel.
		assertArrayEquals(front, pixels(c.offImage));
	}
	static int[] pixels(java.awt.Image im) {
		BufferedImage b = (BufferedImage) im;
		return b.getRGB(0, 0, b.getWidth(), b.getHeight(), null, 0, b.getWidth());
	}
}
