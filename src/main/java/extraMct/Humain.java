/*
 * Element that draws humain.png with its name below through dessinerSymbole; unlike the fixed
 * 32x32 symbols, its size comes from the caller.
 */
package extraMct;

import java.awt.Graphics;
import java.io.Serializable;

import jmct.ComposantMct;
import jmct.Point;

/**
 * Intervenant humain : symbole humain.png et son nom dessous.
 */
@SuppressWarnings("serial")
public class Humain extends ComposantMct implements Serializable {

	public Humain(Point p, int width, int height) {
		super(p, width, height);
	}

	public Humain(int x, int y, int width, int height) {
		super(x, y, width, height);
	}

	public void paint(Graphics g) {
		dessinerSymbole(g, "humain.png");
	}
}
