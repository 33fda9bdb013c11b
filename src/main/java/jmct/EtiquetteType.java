/*
 * Draws an Operation label with default text "Automatique" that resizes itself to its text on
 * every paint. The size is measured with the normal font and the text drawn in italics. paint
 * measures, then draws the optional offset shadow, the filled box with border, the centred lines
 * and, when selected, edge handles and a red frame.
 */
package jmct;

import Outils.Parametre;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.io.Serializable;

@SuppressWarnings("serial")
public class EtiquetteType extends Etiquette implements Serializable {

	public EtiquetteType(int x, int y, int width, int height, Operation op) {
		super(x, y, width, height, op);
		setNom("Automatique");
	}
	public void paint(Graphics g) {
		g.setFont(Parametre.font);
		adapterTaille(g, getNom());
		if (isOmbre()) {
			dessinerOmbre(g);
		}
		dessinerEtiquette(g);
		if (isSelected()) {
			g.setColor(Color.BLACK);
			// Small black squares mark the middle of each of the four edges while the label is
			// selected.
			g.fillRect(getX(), getY() + getHeight() / 2, 4, 4);
			g.fillRect(getX() + getWidth() / 2, getY() - 4, 4, 4);
			g.fillRect(getX() + getWidth() / 2, getY() + getHeight(), 4, 4);
			g.fillRect(getX() + getWidth() - 2, getY() + getHeight() / 2, 4, 4);
		}
	}
	private void dessinerOmbre(Graphics g) {
		Color clgard = g.getColor();
		g.setColor(Color.GRAY);
		// The current colour is saved and restored so the shadow's gray does not carry over to
		// later drawing.
		g.fillRect(getX() + 2, getY() + 2, getWidth() + 2, getHeight() + 2);
		g.setColor(clgard);
	}
	private void dessinerEtiquette(Graphics g) {
		Graphics2D g2d=(Graphics2D)g;
		g.setColor(getClFond());
		// The gradient runs from the fill colour at top-left to white at bottom-right and
		// overrides the colour set just above.
		if (isDegradee())
			g2d.setPaint(new GradientPaint(getX(), getY(), getClFond(), getX()+ getWidth(), getY()+ getHeight(),
					Color.WHITE, true));
		g.fillRect(getX(), getY(), getWidth(), getHeight());
		g.setColor(getClCadre());
		g.drawRect(getX(), getY(), getWidth(), getHeight());
		g.setColor(getClString());
		ecrireNom(g);

		if (isSelected()) {
			g.setColor(Color.RED);
			g.drawRect(getX() - 8, getY() - 8, getWidth() + 16, getHeight() + 16);
		}
	}
	private void ecrireNom(Graphics g) {
		g.setFont(Parametre.fontItalic);
		int h = g.getFontMetrics().getHeight();
		// The baseline starts one italic font height below the top and moves down one height per
		// line, with each line centred plus 5 pixels.
		int ligne = getY() + h,index=0;
		String texte = getNom();
		if (getNom().indexOf("\n") == -1) {
			g.drawString(getNom(), getX()
					+ (getWidth() - g.getFontMetrics().stringWidth(getNom()))
					/ 2 + 5, ligne);
		} else {
			while (texte.indexOf("\n") != -1) {
				String strLigne = texte.substring(0, texte.indexOf("\n"));
				index=texte.indexOf("\n") + 1;
				texte = texte.substring(index, texte.length());
				g.drawString(strLigne, getX()
						+ (getWidth() - g.getFontMetrics().stringWidth(
						strLigne))
						/ 2 + 5, ligne);
				ligne += h;
				if (texte.indexOf("\n") == -1&& texte.trim().length()!=0) 
					g.drawString(texte, getX()
							+ (getWidth() - g.getFontMetrics().stringWidth(texte))
							/ 2 + 5, ligne);
			} 
		}
	}
	/**
	 * Sets the label's size from the text passed in, not from its fields. Each newline adds a line
	 * height to a starting height of one line plus 10, and width becomes the widest line plus 10.
	 * For "x" alone, the size is stringWidth("x")+10 by h+10.
	 */
	public void adapterTaille(Graphics g,String texte) {
		int h=g.getFontMetrics().getHeight();
		int wMax=0,hMax=h+10;
		 int index=0;
		 String strLigne;
		if (texte.indexOf("\n") == -1) {
			setWidth(g.getFontMetrics().stringWidth(texte) + 10);
			setHeight(hMax);
			wMax=getWidth();
		}
		else {
			while (texte.indexOf("\n") != -1) {
				hMax+=h;
				strLigne = texte.substring(0, texte.indexOf("\n"));
				index=texte.indexOf("\n") + 1;
				texte = texte.substring(index, texte.length());
				if (wMax<g.getFontMetrics().stringWidth(strLigne) + 10)
					wMax=g.getFontMetrics().stringWidth(strLigne) + 10;
				if (texte.indexOf("\n") == -1&& texte.trim().length()!=0)  {
					strLigne=texte;
					if (wMax<g.getFontMetrics().stringWidth(strLigne) + 10)
						wMax=g.getFontMetrics().stringWidth(strLigne) + 10;
				}
				if (wMax<g.getFontMetrics().stringWidth(strLigne) + 10)
					wMax=g.getFontMetrics().stringWidth(strLigne) + 10;
			} 
			setWidth(wMax);
			setHeight(hMax);
		}
	}

}
