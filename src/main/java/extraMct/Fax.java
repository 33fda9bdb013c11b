package extraMct;

import java.awt.Graphics;
import java.io.Serializable;

import jmct.ComposantMct;

/**
 * Fax : symbole fax2.png (32x32) et son nom dessous.
 */
@SuppressWarnings("serial")
public class Fax extends ComposantMct implements Serializable {

	public Fax(int x, int y) {
		super(x, y, 32, 32);
	}

	public void paint(Graphics g) {
		dessinerSymbole(g, "fax2.png");
	}
}
