package extraMct;

import java.awt.Graphics;
import java.io.Serializable;

import jmct.ComposantMct;

/**
 * Base de données : symbole DB.png (32x32) et son nom dessous.
 */
@SuppressWarnings("serial")
public class BDD extends ComposantMct implements Serializable {

	public BDD(int x, int y) {
		super(x, y, 32, 32);
	}

	public void paint(Graphics g) {
		dessinerSymbole(g, "DB.png");
	}
}
