package jmct;

import Outils.Parametre;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.io.Serializable;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Base de tous les elements dessines sur la page : une boite (x, y, width, height) portant un nom
 * (eventuellement sur plusieurs lignes separees par "\n").
 */
@SuppressWarnings("serial")
public abstract class ComposantMct implements Serializable {

	private int x, y, width, height;
	private String nom = "";
	private boolean selected, ombre, degradee;

	public ComposantMct(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public ComposantMct(Point p, int width, int height) {
		this(p.getX(), p.getY(), width, height);
	}

	public abstract void paint(Graphics g);

	/**
	 * test de position seulement : ne change pas l'etat selectionne
	 */
	public boolean isSelected(int x, int y) {
		return x >= this.x && x <= this.x + width && y >= this.y && y <= this.y + height;
	}

	public void redimentionner(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * Adapte la taille du composant au texte (dans la police courante de g) : largeur de la plus
	 * longue ligne + 10, hauteur h + 10 plus h par "\n".
	 */
	public void adapterTaille(Graphics g, String texte) {
		Dimension d = taille(g, texte);
		width = d.width;
		height = d.height;
	}

	// taille d'un texte multi-lignes, marges comprises (5 px de chaque cote)
	static Dimension taille(Graphics g, String texte) {
		FontMetrics fm = g.getFontMetrics();
		String[] lignes = texte.split("\n", -1);
		int w = 0;
		for (String l : lignes)
			w = Math.max(w, fm.stringWidth(l));
		return new Dimension(w + 10, fm.getHeight() * lignes.length + 10);
	}

	// ecrit le texte ligne par ligne (premiere ligne 5 px sous y), chaque ligne centree entre x et
	// x+w
	static void ecrireTexte(Graphics g, String texte, int x, int y, int w) {
		FontMetrics fm = g.getFontMetrics();
		String[] lignes = texte.split("\n", -1);
		int ligne = y + 5 + fm.getAscent();
		for (String l : lignes) {
			g.drawString(l, x + (w - fm.stringWidth(l)) / 2, ligne);
			ligne += fm.getHeight();
		}
	}

	// ombre grise decalee de 3 px, fond (degrade vers le blanc si demande), cadre rouge si
	// selectionne ; arc > 0 donne des coins arrondis
	void dessinerBoite(Graphics g, int x, int y, int w, int h, int arc, Color fond, Color cadre, boolean avecOmbre) {
		if (avecOmbre) {
			g.setColor(Color.GRAY);
			g.fillRoundRect(x + 3, y + 3, w, h, arc, arc);
		}
		g.setColor(fond);
		if (degradee)
			((Graphics2D) g).setPaint(new GradientPaint(x, y, fond, x + w, y + h, Color.WHITE, true));
		g.fillRoundRect(x, y, w, h, arc, arc);
		g.setColor(selected ? Color.RED : cadre);
		g.drawRoundRect(x, y, w, h, arc, arc);
	}

	/**
	 * Dessine l'image /Images/image dans la boite (avec un fin contour gris) et le nom centre
	 * dessous ; cadre rouge autour du tout si selectionne.
	 */
	protected void dessinerSymbole(Graphics g, String image) {
		URL url = ComposantMct.class.getResource("/Images/" + image);
		if (url != null)
			g.drawImage(new ImageIcon(url).getImage(), x, y, width, height, null);
		g.setColor(Color.LIGHT_GRAY);
		g.drawRect(x, y, width, height);
		g.setFont(Parametre.font);
		Dimension t = taille(g, nom);
		int w = Math.max(width, t.width);
		g.setColor(Color.BLACK);
		ecrireTexte(g, nom, getCentreX() - w / 2, y + height, w);
		if (selected) {
			g.setColor(Color.RED);
			g.drawRect(getCentreX() - w / 2 - 2, y - 2, w + 4, height + t.height + 4);
		}
	}

	public int getCentreX() {
		return x + width / 2;
	}

	public int getCentreY() {
		return y + height / 2;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isOmbre() {
		return ombre;
	}

	public void setOmbre(boolean ombre) {
		this.ombre = ombre;
	}

	public boolean isDegradee() {
		return degradee;
	}

	public void setDegradee(boolean degradee) {
		this.degradee = degradee;
	}
}
