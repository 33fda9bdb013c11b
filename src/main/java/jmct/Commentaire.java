/*
 * Comment shape. When created, it takes its colours, shadow and gradient from the Parametre
 * defaults. On every paint it resizes itself to its italic text, adds room for a cut corner, draws
 * the box, blanks the top-right corner and then writes the text.
 */
package jmct;

import Outils.Parametre;

import java.awt.Color;
import java.awt.Graphics;
import java.io.Serializable;

/**
 * Commentaire : note au coin coupe, en italique, ajustee au texte a chaque dessin.
 */
@SuppressWarnings("serial")
public class Commentaire extends ComposantMct implements Serializable {

	private Color clCadre, clFond, clString;

	public Commentaire(int x, int y, int width, int height) {
		super(x, y, width, height);
		setNom("Commentaire");
		clCadre = Parametre.clCadreCom;
		clFond = Parametre.clFondCom;
		clString = Parametre.clStringCom;
		setOmbre(Parametre.ombreCom);
		setDegradee(Parametre.degradeeCom);
	}

	public void paint(Graphics g) {
		g.setFont(Parametre.fontItalic);
		adapterTaille(g, getNom());
		// adapterTaille has just sized the box to the text; the extra 8 pixels make room for the
		// cut corner, and painting changes the stored width.
		setWidth(getWidth() + 8); // place du coin coupe
		int x = getX(), y = getY(), xd = x + getWidth();
		dessinerBoite(g, x, y, getWidth(), getHeight(), 0, clFond, clCadre, isOmbre());
		Color cadre = g.getColor();
		g.setColor(Color.WHITE);
		// A white triangle reaching one pixel past the top-right edge hides the frame's corner,
		// and the diagonal is then redrawn in the colour dessinerBoite left set.
		g.fillPolygon(new int[] { xd - 8, xd + 1, xd + 1 }, new int[] { y - 1, y - 1, y + 8 }, 3);
		g.setColor(cadre);
		g.drawLine(xd - 8, y, xd, y + 8);
		g.setColor(clString);
		// The text width leaves out the corner's 8 pixels.
		ecrireTexte(g, getNom(), x, y, getWidth() - 8);
	}

	public Color getClCadre() {
		return clCadre;
	}

	public Color getClFond() {
		return clFond;
	}

	public Color getClString() {
		return clString;
	}

	public void setClCadre(Color clCadre) {
		this.clCadre = clCadre;
	}

	public void setClFond(Color clFond) {
		this.clFond = clFond;
	}

	public void setClString(Color clString) {
		this.clString = clString;
	}
}
