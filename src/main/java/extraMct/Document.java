package extraMct;

import java.awt.Graphics;
import java.io.Serializable;

import jmct.ComposantMct;

/**
 * Document : symbole document.png (32x32) et son nom dessous.
 */
@SuppressWarnings("serial")
public class Document extends ComposantMct implements Serializable {

	public Document(int x, int y) {
		super(x, y, 32, 32);
	}

	public void paint(Graphics g) {
		dessinerSymbole(g, "document.png");
	}
}
