package extraMct;

import java.awt.Graphics;
import java.io.Serializable;

import jmct.ComposantMct;

/**
 * Courrier électronique : symbole mail.png (32x32) et son nom dessous.
 */
@SuppressWarnings("serial")
public class EMail extends ComposantMct implements Serializable {

	public EMail(int x, int y) {
		super(x, y, 32, 32);
	}

	public void paint(Graphics g) {
		dessinerSymbole(g, "mail.png");
	}
}
