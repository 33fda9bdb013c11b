/*
 * Draws a label with default text "Date j" that resizes itself to its text on every paint. paint
 * sets the normal font, and adapterTaille measures the lines to set width and height. It then
 * draws an optional shadow, the box and its italic text, and, when selected, four black handles
 * and a red frame. ecrireNom switches to the italic font only after measuring, so the size comes
 * from the normal font.
 */
package jmct;

import Outils.Parametre;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.io.Serializable;

@SuppressWarnings("serial")
public class EtiquettePeriode extends Etiquette implements Serializable {

	public EtiquettePeriode(int x, int y, int width, int height, Operation op) {
		super(x, y, width, height, op);
		setNom("Date j");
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
			// Four 4x4 handles sit at the middle of the left, top, bottom and right edges.
			g.fillRect(getX(), getY() + getHeight() / 2, 4, 4);
			g.fillRect(getX() + getWidth() / 2, getY() - 4, 4, 4);
			g.fillRect(getX() + getWidth() / 2, getY() + getHeight(), 4, 4);
			g.fillRect(getX() + getWidth() - 2, getY() + getHeight() / 2, 4, 4);
		}
	}
	private void dessinerOmbre(Graphics g) {
		Color clgard = g.getColor();
		g.setColor(Color.GRAY);
		// The shadow is offset by 2 pixels and is 2 pixels larger, and the caller's colour is
		// restored afterwards.
		g.fillRect(getX() + 2, getY() + 2, getWidth() + 2, getHeight() + 2);
		g.setColor(clgard);
	}
	private void dessinerEtiquette(Graphics g) {
		Graphics2D g2d=(Graphics2D)g;
		g.setColor(getClFond());
		// When the gradient is on, it replaces the plain fill colour with a cyclic blend to white.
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
			// The red frame leaves an 8-pixel margin on every side.
			g.drawRect(getX() - 8, getY() - 8, getWidth() + 16, getHeight() + 16);
		}
	}
	private void ecrireNom(Graphics g) {
		g.setFont(Parametre.fontItalic);
		int h = g.getFontMetrics().getHeight();
		// The first baseline is one font height below the top, and each line is centred and then
		// shifted 5 pixels right.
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
	     <b>M</b>éthodes : <br>
	     ***********************************************************************************************************************<br>
	     void adapterTaille(Graphics g,String texte) : 
	     Adapte la taille de la composant en fonction du texte <br>
	     donn&agrave; en param<br>
	     Cette methode redefinie cel&agrave; hérité de ComposantMct <br>
	     --><br>
	     @param : g, graphics<br>
	     @param texte : texte&agrave; afficher dans le composant<br>
	     --><br>
	     ***********************************************************************************************************************
	     */
	public void adapterTaille(Graphics g,String texte) {
		// Height starts at one line plus a 10-pixel margin, and each newline adds one line height;
		// width is the widest line plus 10. With h=15, "ab\ncd" gives a height of 25+15=40. "ab\n"
		// also gets 40, even though its blank remainder is never measured or drawn.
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
