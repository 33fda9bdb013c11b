/*
 * Element that paints rapport.png through dessinerSymbole; position and size come from the caller
 * rather than a fixed 32x32.
 */
package extraMct;

import java.awt.Graphics;
import java.io.Serializable;

import jmct.ComposantMct;

/**
 * Rapport : symbole rapport.png et son nom dessous.
 */
@SuppressWarnings("serial")
public class Rapport extends ComposantMct implements Serializable {

	public Rapport(int x, int y, int width, int height) {
		super(x, y, width, height);
	}

	public void paint(Graphics g) {
		dessinerSymbole(g, "rapport.png");
	}
}
