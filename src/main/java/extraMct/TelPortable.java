package extraMct;

import java.awt.Graphics;
import java.io.Serializable;

import jmct.ComposantMct;

/**
 * Téléphone portable : symbole TelPortable.png (32x32) et son nom dessous.
 */
@SuppressWarnings("serial")
public class TelPortable extends ComposantMct implements Serializable {

	public TelPortable(int x, int y) {
		super(x, y, 32, 32);
	}

	public void paint(Graphics g) {
		dessinerSymbole(g, "TelPortable.png");
	}
}
