package jmct;

import Outils.Parametre;

import java.awt.Color;
import java.awt.Graphics;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Regle d'emission d'une operation. Les regles s'emboitent : listeRegle contient les sous-regles,
 * dessinees sous la case de leur regle mere. Placee par son Operation.
 */
@SuppressWarnings("serial")
public class Regle extends ComposantMct implements Serializable {

	private ArrayList<Regle> listeRegle = new ArrayList<Regle>();
	private Color clCadreRegle, clFondRegle, clStringRegle;

	public Regle(int x, int y, int width, int height) {
		super(x, y, width, height);
		clCadreRegle = Parametre.clCadreRegle;
		clFondRegle = Parametre.clFondRegle;
		clStringRegle = Parametre.clStringRegle;
	}

	// sa case (nom en haut), puis ses sous-regles
	public void paint(Graphics g) {
		g.setFont(Parametre.font);
		dessinerBoite(g, getX(), getY(), getWidth(), getHeight(), 0, clFondRegle, clCadreRegle, false);
		g.setColor(clStringRegle);
		ecrireTexte(g, getNom(), getX(), getY(), getWidth());
		for (Regle r : listeRegle)
			r.paint(g);
	}

	public ArrayList<Regle> getListeRegle() {
		return listeRegle;
	}

	public void setListeRegle(ArrayList<Regle> listeRegle) {
		this.listeRegle = listeRegle;
	}

	public Color getClCadreRegle() {
		return clCadreRegle;
	}

	public Color getClFondRegle() {
		return clFondRegle;
	}

	public Color getClStringRegle() {
		return clStringRegle;
	}

	public void setClCadreRegle(Color clCadreRegle) {
		this.clCadreRegle = clCadreRegle;
	}

	public void setClFondRegle(Color clFondRegle) {
		this.clFondRegle = clFondRegle;
	}

	public void setClStringRegle(Color clStringRegle) {
		this.clStringRegle = clStringRegle;
	}
}
