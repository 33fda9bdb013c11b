package extraMct;

import java.awt.Graphics;
import java.io.Serializable;

import jmct.ComposantMct;

/**
 * Réseau local : symbole reseauLocal.png (32x32) et son nom dessous.
 */
@SuppressWarnings("serial")
public class ReseauLocal extends ComposantMct implements Serializable {

	public ReseauLocal(int x, int y) {
		super(x, y, 32, 32);
	}

	public void paint(Graphics g) {
		dessinerSymbole(g, "reseauLocal.png");
	}
}
