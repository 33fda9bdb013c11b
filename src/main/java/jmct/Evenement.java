/*
 * Draws an event as a box with fully rounded ends, sized to its name every time it is painted. Its
 * colours, shadow and gradient are copied from Parametre when the object is built, so later
 * changes to Parametre affect only events created afterwards. Each event can then be restyled
 * through its own setters.
 */
package jmct;

import Outils.Parametre;

import java.awt.Color;
import java.awt.Graphics;
import java.io.Serializable;

/**
 * Evenement : boite aux bouts arrondis portant son nom, ajustee au texte a chaque dessin.
 */
@SuppressWarnings("serial")
public class Evenement extends ComposantMct implements Serializable {

	/**
	 * Per-event copies of the outline, fill and text colours.
	 */
	private Color clCadreEven, clFondEven, clStringEven;

	public Evenement(int x, int y, int width, int height) {
		super(x, y, width, height);
		clCadreEven = Parametre.clCadreEven;
		clFondEven = Parametre.clFondEven;
		clStringEven = Parametre.clStringEven;
		setOmbre(Parametre.ombreEven);
		setDegradee(Parametre.degradeeEven);
	}

	/**
	 * Only this constructor gives a default name; the int constructor keeps the empty name set by
	 * ComposantMct.
	 */
	public Evenement(Point p, int width, int height) {
		this(p.getX(), p.getY(), width, height);
		setNom("Evenement");
	}

	public void paint(Graphics g) {
		g.setFont(Parametre.font);
		adapterTaille(g, getNom());
		// paint rewrites width and height, so hit tests between paints use the size from the last
		// paint.
		setWidth(getWidth() + 20); // place des bouts arrondis
		// An arc equal to the height turns both ends into half circles.
		dessinerBoite(g, getX(), getY(), getWidth(), getHeight(), getHeight(), clFondEven, clCadreEven, isOmbre());
		g.setColor(clStringEven);
		ecrireTexte(g, getNom(), getX(), getY(), getWidth());
	}

	public Color getClCadreEven() {
		return clCadreEven;
	}

	public Color getClFondEven() {
		return clFondEven;
	}

	public Color getClStringEven() {
		return clStringEven;
	}

	public void setClCadreEven(Color clCadreEven) {
		this.clCadreEven = clCadreEven;
	}

	public void setClFondEven(Color clFondEven) {
		this.clFondEven = clFondEven;
	}

	public void setClStringEven(Color clStringEven) {
		this.clStringEven = clStringEven;
	}
}
