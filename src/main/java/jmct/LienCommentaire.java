/*
 * Links a comment to any component with a dashed line and no arrow, drawn and hit-tested by Lien's
 * static helpers. Its bend point is the midpoint of the two centres until the handle is dragged,
 * so it follows both boxes as they move.
 */
package jmct;

import java.awt.Graphics;
import java.io.Serializable;

/**
 * Lien pointille, sans fleche, d'un commentaire vers un element. Meme point de cassure que Lien.
 */
@SuppressWarnings("serial")
public class LienCommentaire implements Serializable {

	/**
	 * Both ends are held by reference, so the link reads their current positions at each paint and
	 * hit test.
	 */
	private ComposantMct composant;
	private Commentaire commentaire;
	private boolean cassure, selected;
	private double xCassure, yCassure;

	public LienCommentaire(ComposantMct composant, Commentaire commentaire) {
		this.composant = composant;
		this.commentaire = commentaire;
	}

	/**
	 * The line runs from the comment's centre to the bend point, then to the edge of the
	 * component.
	 */
	public void paint(Graphics g) {
		Lien.dessiner(g, commentaire, composant, getxCassure(), getyCassure(), selected, true);
	}

	/**
	 * Matches points within 4 px of either segment: comment to bend, or bend to component.
	 */
	public boolean isSelected(int x, int y) {
		return Lien.proche(commentaire, composant, getxCassure(), getyCassure(), x, y);
	}

	public boolean isSelectedCassure(int x, int y) {
		return Lien.surCassure(getxCassure(), getyCassure(), x, y);
	}

	/**
	 * Dragging the handle fixes the bend point at absolute coordinates, so it stops following the
	 * boxes.
	 */
	public void redimentionnerCassure(int x, int y) {
		xCassure = x;
		yCassure = y;
		cassure = true;
	}

	/**
	 * While no bend is set, centres at x 100 and 300 give a bend x of 200.0.
	 */
	public double getxCassure() {
		return Lien.pointCassure(cassure, xCassure, commentaire.getCentreX(), composant.getCentreX());
	}

	public double getyCassure() {
		return Lien.pointCassure(cassure, yCassure, commentaire.getCentreY(), composant.getCentreY());
	}

	public ComposantMct getComposant() {
		return composant;
	}

	public Commentaire getCommentaire() {
		return commentaire;
	}

	public boolean isCassure() {
		return cassure;
	}

	// false : le lien redevient droit
	public void setCassure(boolean cassure) {
		// Turning this off keeps xCassure and yCassure, so turning it on again reuses the old
		// point.
		this.cassure = cassure;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
