package jmct;

import Outils.Parametre;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * Operation : la synchro en haut (centree, plus etroite), la tache (bandeau du nom + detail), puis
 * les regles d'emission (sous-regles de la regle racine) en cases cote a cote, les sous-regles
 * sous leur regle mere. Le nom de l'operation est celui de sa tache. A chaque dessin, les parties
 * sont replacees a partir de (x, y) et l'operation s'elargit (sans retrecir) pour les contenir ;
 * sa hauteur est celle des parties.
 */
@SuppressWarnings("serial")
public class Operation extends ComposantMct implements Serializable {

	private Synchro sync;
	private Tache tache;
	private Regle regle;
	private ComposantMct compSel;
	private Color clCadreRegle, clFondRegle, clStringRegle;

	/**
	 * Operation sans regle d'emission (copie).
	 */
	public Operation(int x, int y, int width, int height) {
		super(x, y, width, height);
		sync = new Synchro(x, y, 40, 20);
		sync.setNom("ET");
		tache = new Tache(x, y, width, 20);
		tache.setNom("Opération");
		regle = new Regle(x, y, width, 20);
		clCadreRegle = Parametre.clCadreRegle;
		clFondRegle = Parametre.clFondRegle;
		clStringRegle = Parametre.clStringRegle;
		setOmbre(Parametre.ombreOp);
		setDegradee(Parametre.degradeeOp);
		disposer();
	}

	/**
	 * Nouvelle operation (barre d'outils) : une regle "Toujours".
	 */
	public Operation(Point p, int width, int height) {
		this(p.getX(), p.getY(), width, height);
		Regle r = new Regle(p.getX(), p.getY(), width, 20);
		r.setNom("Toujours");
		regle.getListeRegle().add(r);
		disposer();
	}

	public void paint(Graphics g) {
		disposer(g);
		if (isOmbre()) {
			g.setColor(Color.GRAY);
			g.fillRect(regle.getX() + 3, regle.getY() + 3, regle.getWidth(), regle.getHeight());
		}
		tache.paint(g);
		regle.paint(g);
		sync.paint(g);
	}

	/**
	 * Vrai si (x, y) est sur une partie ; compSel devient la partie touchee (la synchro, la tache
	 * ou la regle la plus profonde).
	 */
	public boolean isSelected(int x, int y) {
		ComposantMct c = sync.isSelected(x, y) ? sync : tache.isSelected(x, y) ? tache : regleTouchee(regle, x, y);
		if (c != null)
			compSel = c;
		return c != null;
	}

	private static Regle regleTouchee(Regle r, int x, int y) {
		for (Regle s : r.getListeRegle()) {
			Regle t = regleTouchee(s, x, y);
			if (t != null)
				return t;
		}
		return r.isSelected(x, y) ? r : null;
	}

	public void setSelected(boolean b) {
		super.setSelected(b);
		sync.setSelected(b);
		tache.setSelected(b);
		appliquer(regle, r -> r.setSelected(b));
	}

	public void setSelectedOperation(boolean b) {
		setSelected(b);
	}

	// deplace les parties avec l'operation
	public void redimentionner(int x, int y, int width, int height) {
		int dx = x - getX(), dy = y - getY();
		super.redimentionner(x, y, width, height);
		deplacer(sync, dx, dy);
		deplacer(tache, dx, dy);
		appliquer(regle, r -> deplacer(r, dx, dy));
	}

	private static void deplacer(ComposantMct c, int dx, int dy) {
		c.redimentionner(c.getX() + dx, c.getY() + dy, c.getWidth(), c.getHeight());
	}

	// applique f a la regle r et a toutes ses sous-regles
	private static void appliquer(Regle r, Consumer<Regle> f) {
		f.accept(r);
		for (Regle s : r.getListeRegle())
			appliquer(s, f);
	}

	// mise en page hors dessin (constructeurs) : mesure des textes sur une image de travail
	private void disposer() {
		Graphics g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics();
		disposer(g);
		g.dispose();
	}

	private void disposer(Graphics g) {
		sync.setOmbre(isOmbre());
		sync.setDegradee(isDegradee());
		g.setFont(Parametre.fontGras);
		Dimension t = taille(g, tache.getNom());
		int wt = t.width + 12, ht = t.height; // 12 : place de la case du detail
		g.setFont(Parametre.font);
		if (tache.isAfficheDetail()) {
			Dimension d = taille(g, tache.getNomSauvegarde());
			wt = Math.max(wt, d.width);
			ht += d.height;
		}
		Dimension s = taille(g, sync.getNom());
		Dimension r = mesurer(g, regle, true);
		int w = Math.max(getWidth(), Math.max(wt, Math.max(r.width, s.width + 20)));
		int ws = Math.max(s.width, w / 3);
		setWidth(w);
		setHeight(s.height + ht + r.height);
		sync.redimentionner(getX() + (w - ws) / 2, getY(), ws, s.height);
		tache.redimentionner(getX(), getY() + s.height, w, ht);
		placer(g, regle, true, getX(), getY() + s.height + ht, w, r.height);
	}

	// taille naturelle d'une regle et de ses sous-regles (la racine n'a pas de case a elle
	// quand elle a des sous-regles)
	private static Dimension mesurer(Graphics g, Regle r, boolean racine) {
		Dimension t = taille(g, r.getNom());
		if (r.getListeRegle().isEmpty())
			return t;
		int w = 0, h = 0;
		for (Regle s : r.getListeRegle()) {
			Dimension d = mesurer(g, s, false);
			w += d.width;
			h = Math.max(h, d.height);
		}
		return racine ? new Dimension(w, h) : new Dimension(Math.max(w, t.width), t.height + h);
	}

	// place r dans (x, y, w, h) : ses sous-regles cote a cote sous sa case, chacune a sa largeur
	// naturelle plus une part egale de la place restante ; une regle sans sous-regle descend
	// jusqu'en bas
	private void placer(Graphics g, Regle r, boolean racine, int x, int y, int w, int h) {
		r.setDegradee(isDegradee());
		r.redimentionner(x, y, w, h);
		ArrayList<Regle> l = r.getListeRegle();
		if (l.isEmpty())
			return;
		int hn = racine ? 0 : taille(g, r.getNom()).height, reste = w, n = l.size();
		if (!racine)
			r.setHeight(hn);
		int[] lw = new int[n];
		for (int i = 0; i < n; i++) {
			lw[i] = mesurer(g, l.get(i), false).width;
			reste -= lw[i];
		}
		for (int i = 0; i < n; i++) {
			int wi = lw[i] + reste / n + (i == n - 1 ? reste % n : 0);
			placer(g, l.get(i), false, x, y + hn, wi, h - hn);
			x += wi;
		}
	}

	public String getNom() {
		return tache.getNom();
	}

	public void setNom(String nom) {
		tache.setNom(nom);
	}

	public ComposantMct getCompSel() {
		return compSel;
	}

	public Tache getTache() {
		return tache;
	}

	public Synchro getSync() {
		return sync;
	}

	public Regle getRegle() {
		return regle;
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

	// les couleurs des regles s'appliquent a toutes les regles de l'operation
	public void setClCadreRegle(Color c) {
		clCadreRegle = c;
		appliquer(regle, r -> r.setClCadreRegle(c));
	}

	public void setClFondRegle(Color c) {
		clFondRegle = c;
		appliquer(regle, r -> r.setClFondRegle(c));
	}

	public void setClStringRegle(Color c) {
		clStringRegle = c;
		appliquer(regle, r -> r.setClStringRegle(c));
	}
}
