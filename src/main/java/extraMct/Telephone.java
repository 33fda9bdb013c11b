package extraMct;

import java.awt.Graphics;
import java.io.Serializable;

import jmct.ComposantMct;

/**
 * Téléphone : symbole Tel.png (32x32) et son nom dessous.
 */
@SuppressWarnings("serial")
public class Telephone extends ComposantMct implements Serializable {

	public Telephone(int x, int y) {
		super(x, y, 32, 32);
	}

	public void paint(Graphics g) {
		dessinerSymbole(g, "Tel.png");
	}
}
