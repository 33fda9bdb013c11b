/*
 * Draws a named rectangular box and takes its starting colours, shadow flag and gradient flag from
 * the shared static settings in Parametre. paint sets the bold font and lets the inherited
 * adapterTaille size the box to the name. It then draws an optional gray shadow, the filled and
 * bordered box, the centred name lines and, when selected, a red frame. The first constructor also
 * numbers each new box from the shared counter Parametre.numPoste.
 */
package jmct;

import Outils.Parametre;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.io.Serializable;

@SuppressWarnings("serial")
public class Acteur extends ComposantMct implements Serializable {

	/**
	 * Fill, border and text colours, copied from Parametre when the box is built, so assigning new
	 * colours to Parametre later leaves existing boxes unchanged.
	 */
	private Color clFondActeur,clCadreActeur,clStringActeur;

	public Acteur(int x, int y, int width, int height) {
		super(x, y, width, height);
		// Uses the counter's current value, then advances it: with numPoste at 3 the box is named
		// "Poste 3" and the next one gets 4.
		setNom("Poste "+Parametre.numPoste);
		Parametre.numPoste++;
		this.clCadreActeur = Parametre.clCadreActeur;
		this.clFondActeur = Parametre.clFondActeur;
		this.clStringActeur=Parametre.clStringActeur;
		setOmbre(Parametre.ombreActeur);
		setDegradee(Parametre.degradeeActeur);
	}
	/**
	 * This constructor leaves the shared counter untouched and always names the box "ACTEUR".
	 */
	public Acteur(Point position, int width, int height) {
		super(position, width, height);
		setNom("ACTEUR");
		this.clCadreActeur = Parametre.clCadreActeur;
		this.clFondActeur = Parametre.clFondActeur;
		this.clStringActeur=Parametre.clStringActeur;
		setOmbre(Parametre.ombreActeur);
		setDegradee(Parametre.degradeeActeur);
	}

	public void paint(Graphics g) {
		g.setFont(Parametre.fontGras);
		// The font is set first so the size measured here matches the font ecrireNom later draws
		// with.
		adapterTaille(g,getNom());
		// The shadow is drawn before the box so the box covers it, leaving a 3-pixel gray edge on
		// the right and bottom.
		if (isOmbre())
			dessinerOmbre(g);
		dessinerActeur(g);
	}
	public void dessinerActeur(Graphics g) {
		Graphics2D g2d=(Graphics2D)g;
		g.setColor(clFondActeur);
		// setPaint replaces the plain colour set just above with a cyclic gradient from the fill
		// colour at top-left to white at bottom-right.
		if (isDegradee())
			g2d.setPaint(new GradientPaint(getX(), getY(), clFondActeur, getX()+ getWidth(), getY()+ getHeight(),
					Color.WHITE, true));
		
		g.fillRect(getX(), getY(), getWidth(), getHeight());
		g.setColor(clCadreActeur);
		g.drawRect(getX(), getY(), getWidth(), getHeight());
		ecrireNom(g);
		// The red frame extends 8 pixels left, 6 above, and 6 past the right and bottom edges.
		if (isSelected()) {
			g.setColor(Color.RED);
			g.drawRect(getX() - 8, getY() - 6, getWidth()+14, getHeight()+12);
		}
	}

	private void dessinerOmbre(Graphics g) {
		g.setColor(Color.GRAY);
		g.fillRect(getX() + 3, getY() + 3, getWidth(), getHeight());
	}
	private void ecrireNom(Graphics g) {
		// The first baseline sits 20 pixels below the top, and each line is centred as x + (width
		// - textWidth) / 2.
		int h = g.getFontMetrics().getHeight();
		int index=0;
		
		int ligne = getY() + 20;
		g.setColor(clStringActeur);
		String texte = getNom();
		if (getNom().indexOf("\n") == -1) {
			g.drawString(getNom(), getX()
					+ (getWidth() - g.getFontMetrics().stringWidth(
							getNom()))/ 2, ligne);
		}else { 
			// Each pass draws the text before the next newline and moves down one font height.
			// Once no newline remains, a non-blank remainder goes on the next line: "A\nB" draws A
			// at y+20 and B at y+20+h, and a trailing newline draws nothing more.
			while (texte.indexOf("\n") != -1) {
				String strLigne = texte.substring(0, texte			
						.indexOf("\n"));
				index=texte.indexOf("\n") + 1;
				texte = texte.substring(index, texte.length());
				g
						.drawString(
								strLigne,
								getX()
										+ (getWidth() - g.getFontMetrics()
												.stringWidth(strLigne))
										/ 2, ligne);
				ligne += h;
				if (texte.indexOf("\n") == -1 && texte.trim().length() != 0) {
					g.drawString(texte, getX()
							+ (getWidth() - g.getFontMetrics().stringWidth(
									texte))
							/ 2, ligne);
				}
			}
		}
	}

	public Color getClCadreActeur() {
		return clCadreActeur;
	}

	public Color getClFondActeur() {
		return clFondActeur;
	}
	
	public Color getClStringActeur() {
		return clStringActeur;
	}

	public void setClCadreActeur(Color clCadreActeur) {
		this.clCadreActeur = clCadreActeur;
	}

	public void setClFondActeur(Color clFondActeur) {
		this.clFondActeur = clFondActeur;
	}

	public void setClStringActeur(Color clStringActeur) {
		this.clStringActeur = clStringActeur;
	}

}
