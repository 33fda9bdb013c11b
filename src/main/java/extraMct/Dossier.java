package extraMct;

import java.awt.Graphics;
import java.io.Serializable;

import jmct.ComposantMct;

/**
 * Dossier : symbole document.png (32x32) et son nom dessous.
 */
@SuppressWarnings("serial")
public class Dossier extends ComposantMct implements Serializable {

	public Dossier(int x, int y) {
		super(x, y, 32, 32);
	}

	public void paint(Graphics g) {
		dessinerSymbole(g, "document.png");
	}
}
