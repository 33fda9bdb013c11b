package jmct;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Line2D;
import java.io.Serializable;

/**
 * Lien entre un evenement (relation) et une regle, une synchro ou un acteur (regle). Fleche :
 * evenement -> synchro, regle -> evenement, acteur -> evenement. Le point de cassure est le milieu
 * des deux centres tant qu'il n'a pas ete deplace.
 */
@SuppressWarnings("serial")
public class Lien implements Serializable {

	private ComposantMct regle;
	private Evenement relation;
	private boolean cassure, selected;
	private double xCassure, yCassure;

	public Lien(Regle regle, Evenement relation) {
		this.regle = regle;
		this.relation = relation;
	}

	public Lien(Synchro sync, Evenement relation) {
		this.regle = sync;
		this.relation = relation;
	}

	public Lien(Acteur acteur, Evenement relation) {
		this.regle = acteur;
		this.relation = relation;
	}

	public void paint(Graphics g) {
		boolean versSync = regle instanceof Synchro;
		dessiner(g, versSync ? relation : regle, versSync ? regle : relation, getxCassure(), getyCassure(), selected,
				false);
	}

	public boolean isSelected(int x, int y) {
		return proche(regle, relation, getxCassure(), getyCassure(), x, y);
	}

	public boolean isSelectedCassure(int x, int y) {
		return surCassure(getxCassure(), getyCassure(), x, y);
	}

	public void redimentionnerCassure(int x, int y) {
		xCassure = x;
		yCassure = y;
		cassure = true;
	}

	public double getxCassure() {
		return pointCassure(cassure, xCassure, regle.getCentreX(), relation.getCentreX());
	}

	public double getyCassure() {
		return pointCassure(cassure, yCassure, regle.getCentreY(), relation.getCentreY());
	}

	/*
	 * Aides partagees avec LienCommentaire.
	 */

	// coordonnee du point de cassure : v une fois deplace, sinon le milieu des centres c1 et c2
	static double pointCassure(boolean cassure, double v, int c1, int c2) {
		return cassure ? v : (c1 + c2) / 2.0;
	}

	// (x, y) a 4 px ou moins de la ligne a -> cassure -> b
	static boolean proche(ComposantMct a, ComposantMct b, double cx, double cy, int x, int y) {
		return Line2D.ptSegDist(a.getCentreX(), a.getCentreY(), cx, cy, x, y) <= 4
				|| Line2D.ptSegDist(cx, cy, b.getCentreX(), b.getCentreY(), x, y) <= 4;
	}

	// (x, y) sur la poignee du point de cassure
	static boolean surCassure(double cx, double cy, int x, int y) {
		return Math.abs(x - cx) <= 5 && Math.abs(y - cy) <= 5;
	}

	// ligne du centre de dep au point de cassure puis au bord de arr ; pointillee et sans fleche
	// pour un lien de commentaire ; rouge avec une poignee carree sur la cassure si selectionne
	static void dessiner(Graphics g, ComposantMct dep, ComposantMct arr, double cx, double cy, boolean sel,
			boolean pointille) {
		Graphics2D g2 = (Graphics2D) g;
		Stroke trait = g2.getStroke();
		if (pointille)
			g2.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, new float[] { 5f, 5f }, 0f));
		g.setColor(sel ? Color.RED : Color.BLACK);
		// point du bord de arr sur la droite venant de la cassure
		double mx = arr.getCentreX(), my = arr.getCentreY(), dx = cx - mx, dy = cy - my, l = Math.hypot(dx, dy);
		double t = l == 0 ? 0 : Math.min(1, Math.min(arr.getWidth() / 2.0 / Math.abs(dx), arr.getHeight() / 2.0 / Math.abs(dy)));
		int px = (int) Math.round(mx + dx * t), py = (int) Math.round(my + dy * t);
		g.drawLine(dep.getCentreX(), dep.getCentreY(), (int) cx, (int) cy);
		g.drawLine((int) cx, (int) cy, px, py);
		g2.setStroke(trait);
		if (!pointille && l > 0) {
			// fleche de 10 px de long et 10 px de large, pointe sur le bord de arr
			double ux = dx / l, uy = dy / l;
			g.fillPolygon(new int[] { px, (int) (px + 10 * ux - 5 * uy), (int) (px + 10 * ux + 5 * uy) },
					new int[] { py, (int) (py + 10 * uy + 5 * ux), (int) (py + 10 * uy - 5 * ux) }, 3);
		}
		if (sel)
			g.fillRect((int) cx - 3, (int) cy - 3, 6, 6);
	}

	public ComposantMct getRegle() {
		return regle;
	}

	public Evenement getRelation() {
		return relation;
	}

	public boolean isCassure() {
		return cassure;
	}

	// false : le lien redevient droit
	public void setCassure(boolean cassure) {
		this.cassure = cassure;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
