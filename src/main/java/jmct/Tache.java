/*
 * Paints an operation's task area: an outer box in task colours, then a banner in operation
 * colours over its top. Under the banner, the detail text appears only while afficheDetail is set.
 * A small box at the top right of the banner toggles the detail. Operation reads isAfficheDetail
 * and getNomSauvegarde when it lays out its parts, so a toggle changes the height at the next
 * layout.
 */
package jmct;

import Outils.Parametre;

import java.awt.Color;
import java.awt.Graphics;
import java.io.Serializable;

/**
 * Tache d'une operation : bandeau portant le nom de l'operation (couleurs Op) et, si afficheDetail,
 * le detail de la tache (nomSauvegarde, couleurs Tache) sous le bandeau. Une petite case 8x8 en
 * haut a droite du bandeau affiche ou cache le detail. Placee par son Operation.
 */
@SuppressWarnings("serial")
public class Tache extends ComposantMct implements Serializable {

	/**
	 * Detail text that is shown under the banner; empty by default.
	 */
	private String nomSauvegarde = "";
	/**
	 * False at creation, so a new task shows only its banner and a "+" box.
	 */
	private boolean afficheDetail;
	private Color clCadreOp, clFondOp, clStringOp, clCadreTache, clFondTache, clStringTache;

	Tache(int x, int y, int width, int height) {
		super(x, y, width, height);
		clCadreOp = Parametre.clCadreOp;
		clFondOp = Parametre.clFondOp;
		clStringOp = Parametre.clStringOp;
		clCadreTache = Parametre.clCadreTache;
		clFondTache = Parametre.clFondTache;
		clStringTache = Parametre.clStringTache;
		setOmbre(Parametre.ombreOp);
		setDegradee(Parametre.degradeeOp);
	}

	public void paint(Graphics g) {
		int x = getX(), y = getY(), w = getWidth();
		g.setFont(Parametre.fontGras);
		// The banner is as tall as the name in the bold font, but never taller than the task
		// itself.
		int hb = Math.min(taille(g, getNom()).height, getHeight());
		// The full box goes first, and it alone gets the shadow; the banner is then painted over
		// its top part.
		dessinerBoite(g, x, y, w, getHeight(), 0, clFondTache, clCadreTache, isOmbre());
		dessinerBoite(g, x, y, w, hb, 0, clFondOp, clCadreOp, false);
		g.setColor(clStringOp);
		ecrireTexte(g, getNom(), x, y, w);
		// case afficher/cacher le detail : "-" quand il est affiche, "+" sinon
		g.setColor(Color.WHITE);
		// The toggle box spans x+w-10 to x+w-2 and y+2 to y+10, the same area
		// isSelectAfficheDetail tests.
		g.fillRect(x + w - 10, y + 2, 8, 8);
		g.setColor(Color.BLACK);
		g.drawRect(x + w - 10, y + 2, 8, 8);
		// This horizontal bar is always drawn; the vertical bar below is added only while the
		// detail is hidden, which turns it into "+".
		g.drawLine(x + w - 8, y + 6, x + w - 4, y + 6);
		if (!afficheDetail)
			g.drawLine(x + w - 6, y + 4, x + w - 6, y + 8);
		else {
			g.setFont(Parametre.font);
			g.setColor(clStringTache);
			// The detail text starts just below the banner, at y + hb.
			ecrireTexte(g, nomSauvegarde, x, y + hb, w);
		}
	}

	/**
	 * The bounds are inclusive and match the drawn toggle box, so a click on its outline still
	 * counts.
	 */
	public boolean isSelectAfficheDetail(int x, int y) {
		int xc = getX() + getWidth() - 10;
		return x >= xc && x <= xc + 8 && y >= getY() + 2 && y <= getY() + 10;
	}

	/**
	 * Flips the flag only; the size does not change until Operation lays the task out again.
	 */
	public void affecterAfficherDetail() {
		afficheDetail = !afficheDetail;
	}

	public String getNomSauvegarde() {
		return nomSauvegarde;
	}

	public void setNomSauvegarde(String nomSauvegarde) {
		this.nomSauvegarde = nomSauvegarde;
	}

	public boolean isAfficheDetail() {
		return afficheDetail;
	}

	public void setAfficheDetail(boolean afficheDetail) {
		this.afficheDetail = afficheDetail;
	}

	public Color getClCadreOp() {
		return clCadreOp;
	}

	public Color getClFondOp() {
		return clFondOp;
	}

	public Color getClStringOp() {
		return clStringOp;
	}

	public Color getClCadreTache() {
		return clCadreTache;
	}

	public Color getClFondTache() {
		return clFondTache;
	}

	public Color getClStringTache() {
		return clStringTache;
	}

	public void setClCadreOp(Color clCadreOp) {
		this.clCadreOp = clCadreOp;
	}

	public void setClFondOp(Color clFondOp) {
		this.clFondOp = clFondOp;
	}

	public void setClStringOp(Color clStringOp) {
		this.clStringOp = clStringOp;
	}

	public void setClCadreTache(Color clCadreTache) {
		this.clCadreTache = clCadreTache;
	}

	public void setClFondTache(Color clFondTache) {
		this.clFondTache = clFondTache;
	}

	public void setClStringTache(Color clStringTache) {
		this.clStringTache = clStringTache;
	}
}
