package jmct;

import Outils.Parametre;

import java.awt.Color;
import java.awt.Graphics;
import java.io.Serializable;

/**
 * Condition de synchronisation d'une operation (case au-dessus de la tache, "ET" par defaut).
 * Placee par son Operation, dont elle prend l'ombre et le degrade.
 */
@SuppressWarnings("serial")
public class Synchro extends ComposantMct implements Serializable {

	private Color clCadreSync, clFondSync, clStringSync;

	Synchro(int x, int y, int width, int height) {
		super(x, y, width, height);
		clCadreSync = Parametre.clCadreSync;
		clFondSync = Parametre.clFondSync;
		clStringSync = Parametre.clStringSync;
	}

	public void paint(Graphics g) {
		g.setFont(Parametre.font);
		dessinerBoite(g, getX(), getY(), getWidth(), getHeight(), 0, clFondSync, clCadreSync, isOmbre());
		g.setColor(clStringSync);
		ecrireTexte(g, getNom(), getX(), getY(), getWidth());
	}

	public Color getClCadreSync() {
		return clCadreSync;
	}

	public Color getClFondSync() {
		return clFondSync;
	}

	public Color getClStringSync() {
		return clStringSync;
	}

	public void setClCadreSync(Color clCadreSync) {
		this.clCadreSync = clCadreSync;
	}

	public void setClFondSync(Color clFondSync) {
		this.clFondSync = clFondSync;
	}

	public void setClStringSync(Color clStringSync) {
		this.clStringSync = clStringSync;
	}
}
