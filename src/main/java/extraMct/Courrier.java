package extraMct;

import java.awt.Graphics;
import java.io.Serializable;

import jmct.ComposantMct;

/**
 * Courrier postal : symbole CourrierPostal.png (32x32) et son nom dessous.
 */
@SuppressWarnings("serial")
public class Courrier extends ComposantMct implements Serializable {

	public Courrier(int x, int y) {
		super(x, y, 32, 32);
	}

	public void paint(Graphics g) {
		dessinerSymbole(g, "CourrierPostal.png");
	}
}
