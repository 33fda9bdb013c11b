/*
 * Provides the drawing surface of one diagram page: a Swing panel that keeps lists of operations,
 * events, extra shapes, comments, labels, links and vertical actor columns, paints them in layers
 * and turns mouse input into creating, selecting, moving, resizing and linking. The toolbar's
 * state string (SELECTION, LIEN, OPERATION and so on) decides what a press does. Press handlers
 * store the hit object and a pointer offset in shared fields, and the drag and move handlers then
 * read them. The column list starts with two fixed columns, and new columns are inserted between
 * them. Copying builds offset clones in buffers owned by the main window and maps each original to
 * its clone, so links can be rebuilt between the clones.
 */
package formes;

import MenuPop.MenuPopPageMCT;

import Outils.Parametre;
import Outils.Setting;

import extraMct.BDD;
import extraMct.Courrier;
import extraMct.Document;
import extraMct.Dossier;
import extraMct.EMail;
import extraMct.Fax;
import extraMct.Humain;
import extraMct.Rapport;
import extraMct.ReseauLocal;
import extraMct.TelPortable;
import extraMct.Telephone;

import ihm.Jmct;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.swing.JPanel;

import jmct.Acteur;
import jmct.Commentaire;
import jmct.ComposantMct;
import jmct.Etiquette;
import jmct.EtiquettePeriode;
import jmct.EtiquetteType;
import jmct.Evenement;
import jmct.Lien;
import jmct.LienCommentaire;
import jmct.Operation;
import jmct.Point;
import jmct.PostIt;
import jmct.ProprietesMCT;
import jmct.Regle;
import jmct.Synchro;
import jmct.Tache;

/**
 * The panel registers itself as its own mouse and motion listener, so every handler below shares
 * the selection fields and the Sx/Sy/Fx/Fy coordinates.
 */
public class PageMOT extends JPanel implements MouseListener, MouseMotionListener {

	/**
	 * Main window; it supplies the explorer tree, the toolbar and the copy buffers and
	 * correspondence map used by the copy methods.
	 */
	private Jmct frm;
	/**
	 * Toolbar whose getEtat string is compared against literal states in paint and in every mouse
	 * handler.
	 */
	private BarOutil bar;
	private ArrayList<Operation> listeOperation;
	private ArrayList<Evenement> listeEvenement;
	private ArrayList<Commentaire> listeCommentaire;
	private ArrayList<LienCommentaire> listeLienCommentaire;
	/**
	 * Vertical columns. Index 0 and the last index are the fixed "Période" and "Type" columns;
	 * columns the user adds always sit between them.
	 */
	private ArrayList<Acteur> listeActeur;
	/**
	 * Labels attached to operations, two per operation: an EtiquettePeriode aligned on the first
	 * column and an EtiquetteType aligned on the last.
	 */
	private ArrayList<Etiquette> listeEtiquete;
	private Etiquette etiquetteSel;
	/**
	 * Extra shapes (document, fax, database, phone, human and so on) created from the toolbar;
	 * copying and deletion treat them as one group.
	 */
	private ArrayList<ComposantMct> listeExtrat;
	private ArrayList<Lien> listeLien;
	private Commentaire commSel;
	private LienCommentaire lienCommSel;
	private Lien lienSel;
	private Acteur acteurSel;
	/**
	 * Current selections. At most one of these per kind is set by a press and is cleared again by
	 * setSelectedFalseAll.
	 */
	private Operation opSel;
	private Evenement evtSel;
	private Humain humainSel;
	/**
	 * compSel is the extra shape being dragged; compSel1 and compSel2 are the start and end
	 * components of a link being drawn in LIEN mode.
	 */
	private ComposantMct compSel, compSel2, compSel1;

	/**
	 * Shared pointer state whose meaning depends on the gesture. When dragging an object, Sx/Sy
	 * hold the press offset from its origin. For a rubber band or a link line, Sx/Sy hold the
	 * start point and Fx/Fy the current point. When resizing a column, Sx holds the last absolute
	 * pointer x.
	 */
	private int Sx, Sy, Fx, Fy;
	// pour tracer une ligne
	private boolean debutLien,deplacelien,modeSelect;
	/**
	 * Size the page needs to contain every object; recomputed at each paint by
	 * calculerTailleFenetre.
	 */
	private Point pointTaille;
	/**
	 * Set by mouseMoved when the pointer is on a selected column's right-edge strip; it lets
	 * mouseDragged resize that column.
	 */
	private boolean redimActeur;

	private MenuPopPageMCT popMenu;

	public ProprietesMCT propriete;

	/**
	 * Rebuilt at the current panel size on each paint when the grid is shown, so the value built
	 * here at construction is only a placeholder size.
	 */
	private Grid grid;
	
	/**
	 * Translucent fill (alpha 90 of 255) for the rubber-band rectangle, so objects under it stay
	 * visible.
	 */
	protected Color fillColor = new Color(175, 203, 229,90);

	protected Color strokeColor = Color.BLUE;
	
	private JMCTInternalForme internalfrm;

	/**
	 * Both the toolbar b and the field bar refer to the same object here. The popup menu is added
	 * as a child so it can be shown on a non-left press in SELECTION mode.
	 */
	public PageMOT(Jmct f, BarOutil b,JMCTInternalForme internalfrm) {
		super();
		
		this.frm=f;
		this.bar=b;
		this.internalfrm=internalfrm;
		listeOperation = new ArrayList<Operation>();
		listeEvenement = new ArrayList<Evenement>();
		listeExtrat = new ArrayList<ComposantMct>();
		listeCommentaire = new ArrayList<Commentaire>();
		listeLienCommentaire = new ArrayList<LienCommentaire>();
		listeLien = new ArrayList<Lien>();
		listeActeur = new ArrayList<Acteur>();
		listeEtiquete = new ArrayList<Etiquette>();
		
		etiquetteSel = null;
		lienCommSel = null;
		acteurSel = null;
		lienSel = null;
		opSel = null;
		evtSel = null;
		humainSel = null;
		commSel = null;
		compSel = null;
		compSel2 = null;
		compSel1 = null;
		debutLien = false;
		deplacelien=false;
		modeSelect=false;
		this.addMouseListener(this);
		this.addMouseMotionListener(this);

		popMenu = new MenuPopPageMCT(f);
		this.add(popMenu);

		// Must run before any paint, because calculerTailleFenetre and setXActeur read the first
		// and last column without checking for an empty list.
		initialiserListeActeur();
		b.setEtat("SELECTION");
		pointTaille = new Point(0, 0);
		redimActeur = false;
		
		// getWidth and getHeight are still 0 here since the panel has not been laid out yet;
		// afficherGrille replaces this grid with a correctly sized one.
		grid=new Grid(this.getWidth(),this.getHeight(),1);
		propriete = new ProprietesMCT("", Setting.developpeur);
	}

	@Override
	protected void paintComponent(Graphics g) {
		// Grows the panel to fit its content before anything is drawn, so the white background
		// covers the whole enlarged area.
		calculerTailleFenetre();
		this.setSize(pointTaille.getX(), pointTaille.getY());
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, this.getWidth(), this.getHeight());

		// Layer order matters: background, grid, the temporary link line, links and comment links
		// under shapes, then operations, events, extras, labels, the columns, and comments last so
		// they stay on top; the rubber band is drawn over everything.
		if(bar.isAfficheGrille())afficherGrille(g);
		g.setColor(Color.BLACK);
		// The temporary line is only drawn once a start component was hit in LIEN mode; otherwise
		// Fx/Fy would be drawn from a null component.
		if (bar.getEtat().equals("LIEN") && compSel1 != null && debutLien) {
			dessinerLien(g);
		}

		for (int i = 0; i < listeLien.size(); i++) {
			listeLien.get(i).paint(g);
		}

		for (int i = 0; i < listeLienCommentaire.size(); i++) {
			listeLienCommentaire.get(i).paint(g);
		}

		for (int i = 0; i < listeOperation.size(); i++) {
			listeOperation.get(i).paint(g);
		}

		for (int i = 0; i < listeEvenement.size(); i++) {
			listeEvenement.get(i).paint(g);
		}
		for (int i = 0; i < listeExtrat.size(); i++) {
			listeExtrat.get(i).paint(g);
		}
		for (int i = 0; i < listeEtiquete.size(); i++) {
			listeEtiquete.get(i).paint(g);
		}

		// Column headers are repositioned during paint: once the view is scrolled down by more
		// than 15 pixels the headers follow the scroll so they stay visible; otherwise they return
		// to y = 15.
		if (isAfficherPoste()) {
			repaintPoste(g);
		} else {
			repaintPoste();
		}
		dessinerListeActeur(g);

		for (int i = 0; i < listeCommentaire.size(); i++) {
			listeCommentaire.get(i).paint(g);
		}
		// While a rubber band is active, drawing it also recomputes the selection, so the selected
		// set follows the pointer on every drag repaint.
		if(this.modeSelect) dessinerCadreSelect(g);
	}

	/**
	 * indique si la page est defilee verticalement au-dela de 15 pixels
	 * @return boolean
	 */
	private boolean isAfficherPoste() {

		// on cherche la panel Scroll pour connaite la
		// scrolk bar
		int x = this.getInternalfrm().getScrollbar().getVerticalScrollBar().getValue();

		// Threshold in pixels of vertical scroll above which column headers are pinned to the top
		// of the view.
		if (x > 15) {
			return true;
		}

		return false;
	}

	/**
	 * repaint the poste of acteur after the internal Form roled
	 * 
	 * @param Graphics gr
	 */
	private void repaintPoste(Graphics gr) {
		// Places each header 10 pixels below the top of the visible area; for example, with the
		// scroll value at 240 every column's y becomes 250.
		int y;
		y = this.getInternalfrm().getScrollbar().getVerticalScrollBar().getValue();
		for (int i = 0; i < listeActeur.size(); i++) {
			listeActeur.get(i).setY(y + 10);
		}
	}

	/**
	 * repaint the poste of acteur if the titre of internal form is ot exit
	 */
	private void repaintPoste() {
		for (int i = 0; i < listeActeur.size(); i++) {
			listeActeur.get(i).setY(15);
		}
	}
	
	/**
	 * A link counts as inside the box only when both end centres are strictly inside. The empty
	 * then-branch with else-return is a guard: if the rule-side centre is outside, it returns
	 * false immediately.
	 */
	private boolean isLienDansLaSelect(Lien l,int x0,int y0,int x1,int y1){
		
		if((l.getRegle().getCentreX()>x0)&&(l.getRegle().getCentreX()<x1)&&(l.getRegle().getCentreY()>y0)&&(l.getRegle().getCentreY()<y1)){}else return false;
		if((l.getRelation().getCentreX()>x0)&&(l.getRelation().getCentreX()<x1)&&(l.getRelation().getCentreY()>y0)&&(l.getRelation().getCentreY()<y1)) return true;

		return false;
	}
	
	/**
	 * Same containment rule as for links: the comment's centre must be strictly inside first, then
	 * the linked component's centre decides the result.
	 */
	private boolean isLienDansLaSelect(LienCommentaire l,int x0,int y0,int x1,int y1){
		
		if((l.getCommentaire().getCentreX()>x0)&&(l.getCommentaire().getCentreX()<x1)&&(l.getCommentaire().getCentreY()>y0)&&(l.getCommentaire().getCentreY()<y1)){}else return false;
		if((l.getComposant().getCentreX()>x0)&&(l.getComposant().getCentreX()<x1)&&(l.getComposant().getCentreY()>y0)&&(l.getComposant().getCentreY()<y1)) return true;

		return false;
	}

	/**
	 * this function for reslsize the Panel Page
	 */
	private void calculerTailleFenetre() {
		// pointTaille starts at the current size and only grows, so the panel never shrinks below
		// its present size from this computation.
		pointTaille.setX(this.getWidth());
		pointTaille.setY(this.getHeight());
		// x and y collect the largest right and bottom edges over all objects. Events get 20 extra
		// pixels of right margin.
		int x = 0, y = 0;
		// parcours la liste des operation
		for (int i = 0; i < listeOperation.size(); i++) {
			if (x < listeOperation.get(i).getX() + listeOperation.get(i).getWidth()) {
				x = listeOperation.get(i).getX() + listeOperation.get(i).getWidth();
			}
			if (y < listeOperation.get(i).getY() + listeOperation.get(i).getHeight()) {
				y = listeOperation.get(i).getY() + listeOperation.get(i).getHeight();
			}
		}
		// parcours la liste des evenement
		for (int i = 0; i < listeEvenement.size(); i++) {
			if (x < listeEvenement.get(i).getX() + listeEvenement.get(i).getWidth() + 20) {
				x = listeEvenement.get(i).getX() + listeEvenement.get(i).getWidth() + 20;
			}
			if (y < listeEvenement.get(i).getY() + listeEvenement.get(i).getHeight()) {
				y = listeEvenement.get(i).getY() + listeEvenement.get(i).getHeight();
			}
		}
		// parcours la liste des commentaire
		for (int i = 0; i < listeCommentaire.size(); i++) {
			if (x < listeCommentaire.get(i).getX() + listeCommentaire.get(i).getWidth()) {
				x = listeCommentaire.get(i).getX() + listeCommentaire.get(i).getWidth();
			}
			if (y < listeCommentaire.get(i).getY() + listeCommentaire.get(i).getHeight()) {
				y = listeCommentaire.get(i).getY() + listeCommentaire.get(i).getHeight();
			}
		}
		// parcours la liste des composants extra
		for (int i = 0; i < listeExtrat.size(); i++) {
			if (x < listeExtrat.get(i).getX() + listeExtrat.get(i).getWidth()) {
				x = listeExtrat.get(i).getX() + listeExtrat.get(i).getWidth();
			}
			if (y < listeExtrat.get(i).getY() + listeExtrat.get(i).getHeight()) {
				y = listeExtrat.get(i).getY() + listeExtrat.get(i).getHeight();
			}
		}
		// on compare x avec la position du dernier acteur
		if (x < listeActeur.get(listeActeur.size() - 1).getX() + listeActeur.get(listeActeur.size() - 1).getWidth()) {
			x = listeActeur.get(listeActeur.size() - 1).getX() + listeActeur.get(listeActeur.size() - 1).getWidth() + 10;
		}
		// on met a jour les valeur de la taille de la page
		if (x > this.getWidth()) {
			this.pointTaille.setX(x);
		}
		if (y > this.getHeight()) {
			this.pointTaille.setY(y);
		}

		// The preferred size comes from the content extents alone, not from pointTaille, so an
		// enclosing scroll pane sees the real content size.
		this.setPreferredSize(new Dimension(x, y));

	}
	/**
	 * dessiner un cadre de selection
	 * 
	 * @param g
	 */
	private void dessinerCadreSelect(Graphics g){
	// Normalises the rectangle so it can be dragged in any direction: for Sx=100 and Fx=40, w=60
	// and x0 becomes 100-60=40, giving a box from 40 to 100.
	int 	w=Math.abs(Sx-Fx);
	int 	h=Math.abs(Sy-Fy);
	int x0=Sx;
	int y0=Sy;
	if(x0>Fx){
		x0=Sx-w;
	}
	if(y0>Fy){
		y0=Sy-h;
	}
	Graphics2D g2 = (Graphics2D) g; 
	Rectangle2D rec =new Rectangle2D.Double(x0, y0, w, h);
    g2.setStroke( new BasicStroke( 1 ) );
    g2.setPaint( fillColor );
   g2.fill( rec );
    g2.setPaint( strokeColor );
   g2.draw( rec );
   // Scrolls the far corner into view so the band can keep extending past the visible edge.
   scrollRectToVisible(new Rectangle(x0+w, y0+h, 1, 1));
   
   // Everything is deselected first and then reselected from the box, so shrinking the band drops
   // objects that are no longer inside.
   this.setSelectedFalseAll();
	this.selectDansLecadre(x0, y0, x0+w, y0+h);
	}
	/**
	 * dessiner la grille 
	 * @param gr
	 */
	private void afficherGrille(Graphics gr){
		Graphics2D g2 = (Graphics2D) gr;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		// Rebuilt at the panel's current size each time, because the panel grows during paint.
		grid=new Grid(this.getSize().width,this.getSize().height,1);
		grid.drawGrid(g2);
		}
	
	/**
	 * dessiner un ligne temporaire
	 * 
	 * @param g
	 */
	private void dessinerLien(Graphics g) {
		// Rubber line from the start component's centre to the pointer position last stored by
		// mouseDragged.
		g.drawLine(compSel1.getCentreX(), compSel1.getCentreY(), Fx, Fy);
	}
/**
 * select tous les objet dans le cadre de selectio 
 * @param x0
 * @param y0
 * @param x1
 * @param y1
 */
private void selectDansLecadre(int x0,int y0,int x1,int y1){
	// Orders the corners again so the containment tests work whatever the drag direction; callers
	// from dessinerCadreSelect already pass x0<=x1 and y0<=y1.
	int xx0,xx1,yy0,yy1; 
	xx0 = x1;
	xx1 = x0;
	if (x0 < x1) {
	xx0=x0;
	xx1=x1;
	}

	yy0 = y1;
	yy1 = y0;

	if (y0 < y1) {
	yy0 = y0;
	yy1 = y1;
	}
//select dans tous les liste object
		
	for (int i = 0; i < listeOperation.size(); i++) {
		// An object is selected only when its whole bounding box lies strictly inside the box;
		// touching an edge or crossing it excludes the object.
		if((listeOperation.get(i).getX()>xx0)&&(listeOperation.get(i).getX()+listeOperation.get(i).getWidth()<xx1)){}else continue;
		if((listeOperation.get(i).getY()>yy0)&&(listeOperation.get(i).getY()+listeOperation.get(i).getHeight()<yy1)){}else continue;

			// Operations use setSelectedOperation instead of setSelected, unlike the other kinds
			// in this method.
			listeOperation.get(i).setSelectedOperation(true);
			
	}
	for (int i = 0; i < listeEvenement.size(); i++) {
		if((listeEvenement.get(i).getX()>xx0)&&(listeEvenement.get(i).getX()+listeEvenement.get(i).getWidth()<xx1)){}else continue;
		if((listeEvenement.get(i).getY()>yy0)&&(listeEvenement.get(i).getY()+listeEvenement.get(i).getHeight()<yy1)){}else continue;

			listeEvenement.get(i).setSelected(true);
			
	}
	for (int i = 0; i < listeExtrat.size(); i++) {
		if((listeExtrat.get(i).getX()>xx0)&&(listeExtrat.get(i).getX()+listeExtrat.get(i).getWidth()<xx1)){}else continue;
		if((listeExtrat.get(i).getY()>yy0)&&(listeExtrat.get(i).getY()+listeExtrat.get(i).getHeight()<yy1)){}else continue;

			listeExtrat.get(i).setSelected(true);
			
	}  
	for (int i = 0; i < listeCommentaire.size(); i++) {
		if((listeCommentaire.get(i).getX()>xx0)&&(listeCommentaire.get(i).getX()+listeCommentaire.get(i).getWidth()<xx1)){}else continue;
		if((listeCommentaire.get(i).getY()>yy0)&&(listeCommentaire.get(i).getY()+listeCommentaire.get(i).getHeight()<yy1)){}else continue;

			listeCommentaire.get(i).setSelected(true);
			
	} 
	for (int i = 0; i < listeActeur.size(); i++) {
		if((listeActeur.get(i).getX()>xx0)&&(listeActeur.get(i).getX()+listeActeur.get(i).getWidth()<xx1)){}else continue;
		if((listeActeur.get(i).getY()>yy0)&&(listeActeur.get(i).getY()+listeActeur.get(i).getHeight()<yy1)){}else continue;

			listeActeur.get(i).setSelected(true);
			
	}
	// Links have no box of their own, so they are tested through their two end centres with the
	// original corner values.
	for (int i = 0; i < listeLien.size(); i++) {
		if(this.isLienDansLaSelect(listeLien.get(i), x0, y0, x1, y1)){
			listeLien.get(i).setSelected(true);
		}
	  
			
	}
	for (int i = 0; i < listeLienCommentaire.size(); i++) {
	
		if(this.isLienDansLaSelect(listeLienCommentaire.get(i), x0, y0, x1, y1)){
			listeLienCommentaire.get(i).setSelected(true);
		}
			
	}
	
}

	// ///////////////GET////////////////
	public ArrayList<Evenement> getListeEvenement() {
		return listeEvenement;
	}

	public ArrayList<Operation> getListeOperation() {
		return listeOperation;
	}

	/**
	 * Resets the page to an empty diagram: every list, the explorer tree and the selections are
	 * cleared, and then the two fixed columns are recreated so later code can still read the first
	 * and last column.
	 */
	public void effacerAll() {
		listeEvenement.clear();
		listeOperation.clear();
		listeExtrat.clear();
		listeLien.clear();
		listeActeur.clear();
		listeCommentaire.clear();
		listeLienCommentaire.clear();
		listeEtiquete.clear();

		frm.getExplorer().effacerTree();
		opSel = null;
		acteurSel = null;
		evtSel = null;
		humainSel = null;
		compSel = null;
		compSel2 = null;
		lienSel = null;
		commSel = null;
		lienCommSel = null;
		debutLien = false;
		etiquetteSel=null;
		initialiserListeActeur();
		repaint();
	}

	public ProprietesMCT getPropriete() {
		return propriete;
	}

	public void setPropriete(ProprietesMCT propriete) {
		this.propriete = propriete;
	}

	/**
	 * utiliser pour calculer le height du text
	 * @param g
	 * @param str
	 * @return int
	 */
	private int calculerHeight(Graphics g, String str) {
		// Height is one line plus 10 pixels of padding, plus one more line for each newline; for
		// example, with a 15-pixel font, "a\nb" gives 15+10+15 = 40.
		int h = g.getFontMetrics().getHeight();
		int hMax = h+10, index = 0;
		if (str.indexOf("\n") == -1) {
			return hMax;
		}
		while (str.indexOf("\n") != -1) {
			hMax =hMax +h;
			index = str.indexOf("\n") + 1;
			// Drops everything up to and including the first newline so the loop counts each
			// newline once and ends when none are left.
			str = str.substring(index, str.length());
		}
		return hMax;
	}

	/**
	 * utiliser pour calculer le width donner du text *
	 * 
	 * @param g
	 * @param str
	 * @return int
	 */
	private int calculerWidth(Graphics g, String str) {
		// Returns the widest line's pixel width plus 10 pixels of padding; for multi-line text the
		// result starts at 10 and a trailing empty line does not count.
		int  wMax = 10, index = 0;

		String strLigne;
		if (str.indexOf("\n") == -1) {
			return g.getFontMetrics().stringWidth(str)+10;
			
		}
		while (str.indexOf("\n") != -1) {

			// Each pass measures the text before the next newline and then keeps the rest; when no
			// newline remains, the non-blank remainder is measured as the final line.
			strLigne = str.substring(0, str.indexOf("\n"));
			index = str.indexOf("\n") + 1;
			str = str.substring(index, str.length());

			if (wMax < g.getFontMetrics().stringWidth(strLigne)+10) {
				wMax = g.getFontMetrics().stringWidth(strLigne)+10;
			}
			if (str.indexOf("\n") == -1 && str.trim().length() != 0) {
				strLigne = str;
				if (wMax < g.getFontMetrics().stringWidth(strLigne)+10) {
					wMax = g.getFontMetrics().stringWidth(strLigne)+10;
				}
			}
			if (wMax < g.getFontMetrics().stringWidth(strLigne)+10) {
				wMax = g.getFontMetrics().stringWidth(strLigne)+10;
			}
		}
		return wMax;
	}

	/**
	 * fonction utiliser pour ajuster le widh de chaque acteur
	 * @param g
	 */
	private void setWidthActeur(Graphics g) {
		for (int i = 0; i < listeActeur.size(); i++) {
			// Widths only grow here: a column widened by the user keeps its width even when its
			// name is short.
			int w = calculerWidth(g, listeActeur.get(i).getNom());
			if (w > listeActeur.get(i).getWidth()) {
				listeActeur.get(i).setWidth(w);
			}
		}
	}

	/**
	 * utiliser pour trouver le height max entre les  les acteurs
	 * @param g
	 * @return int
	 */
	private int getHeightMax(Graphics g) {
		// The tallest name decides one common height, so every column header lines up.
		int hMax = 0;
		for (int i = 0; i < listeActeur.size(); i++) {
			if (hMax < calculerHeight(g, listeActeur.get(i).getNom())) {
				hMax = calculerHeight(g, listeActeur.get(i).getNom());
			}
		}
		return hMax;
	}

	/**
	 *fonction utiliser pour ajuster la hauteur de chaque acteur
	 * @param g

	 */
	private void setHeightActeur(Graphics g) {
		int h = getHeightMax(g);
		for (int i = 0; i < listeActeur.size(); i++) {
			listeActeur.get(i).setHeight(h);
		}
	}
	
	/**
	 * Moves every period label to 10 pixels right of the first column and every type label to 10
	 * pixels right of the last column. The test compares exact class names, so a subclass of
	 * either label type would not be moved.
	 */
	private void ajusterXEtiquetteType(int x,int x2){
		for(int i=0;i<listeEtiquete.size();i++){
			if(listeEtiquete.get(i).getClass().getName().equals("jmct.EtiquetteType")){
				listeEtiquete.get(i).setX(x2+10);
			}
			if(listeEtiquete.get(i).getClass().getName().equals("jmct.EtiquettePeriode")){
				listeEtiquete.get(i).setX(x+10);
			}
		}
	}
	
	
	/**
	 * refaire tous les objet sont l'acteur donne apres le choix de l'utilisateur
	 * @param act
	 * @param x
	 */
	private void ajustedAllObjectWithActeur(Acteur act, int x){
		// Only runs when the Setting.moveAllObject option is on. Objects whose x is past the
		// column's right edge (read after the resize) are shifted by the same x delta, so content
		// to the right keeps its place relative to the column.
		if(Setting.moveAllObject){
			for(int i=0;i<listeOperation.size();i++){
				if(listeOperation.get(i).getX()>act.getX()+act.getWidth()){
					listeOperation.get(i).redimentionner(listeOperation.get(i).getX()+x,listeOperation.get(i).getY(),listeOperation.get(i).getWidth(),listeOperation.get(i).getHeight());
					// The operation's labels are realigned with its new y; their x is managed
					// separately by ajusterXEtiquetteType.
					bougerEtiquetteOp(listeOperation.get(i));
				}
			}
			for(int i=0;i<listeEvenement.size();i++){
				if(listeEvenement.get(i).getX()>act.getX()+act.getWidth()){
					listeEvenement.get(i).redimentionner(listeEvenement.get(i).getX()+x,listeEvenement.get(i).getY(),listeEvenement.get(i).getWidth(),listeEvenement.get(i).getHeight());
				}
			}
			for(int i=0;i<listeExtrat.size();i++){
				if(listeExtrat.get(i).getX()>act.getX()+act.getWidth()){
					listeExtrat.get(i).redimentionner(listeExtrat.get(i).getX()+x,listeExtrat.get(i).getY(),listeExtrat.get(i).getWidth(),listeExtrat.get(i).getHeight());
				}
			}
			for(int i=0;i<listeLien.size();i++){
				// Only links with a break point have a free position to shift; the other links
				// follow their end components.
				if(listeLien.get(i).isCassure()){
					if(listeLien.get(i).getxCassure()>act.getX()+act.getWidth()){
						listeLien.get(i).redimentionnerCassure((int)(listeLien.get(i).getxCassure()+x), (int)(listeLien.get(i).getyCassure()));
					}
				}
			}
			
		}
	}
	/**
	 * fonction utiliser pour ajuster la position de chaque acteur
	 */
	private void setXActeur() {
		// Lays the columns out edge to edge from x=30; for example, widths 180, 100 and 180 give x
		// positions 30, 210 and 310. Requires a non-empty list.
		int x = 30;
		listeActeur.get(0).setX(x);
		for (int i = 1; i < listeActeur.size(); i++) {
			listeActeur.get(i).setX(listeActeur.get(i - 1).getX() + listeActeur.get(i - 1).getWidth());
		}
	}

	/**
	 * utiliser pour ajuster tous les acteurs
	 * @param g
	 */
	private void ajusterTailleActeur(Graphics g) {
		// Height is set before width and width before x, because each x depends on the widths just
		// computed.
		setHeightActeur(g);
		setWidthActeur(g);
		setXActeur();
	}

	/**
	 * default liste acteur with period and type
	 */
	private void initialiserListeActeur() {
		// The two fixed columns. They are created here, stay at index 0 and the last index, and
		// are never removed by supprimerSelected. acteurSel is used as a temporary and is cleared
		// at the end so no column starts out selected.
		acteurSel = new Acteur(40, 20, 180, 30);
		acteurSel.setNom("Période");
		listeActeur.add(acteurSel);
		acteurSel.setSelected(false);
		acteurSel = new Acteur(650, 20, 180, 30);
		acteurSel.setNom("Type");
		listeActeur.add(acteurSel);
		acteurSel.setSelected(false);
		acteurSel=null;
	}

	private void ecrireNomActeur(Graphics g, Acteur act) {

		// The font is swapped to Parametre.font for measuring and drawing and is restored at the
		// end, so later drawing keeps the caller's font.
		g.setColor(act.getClStringActeur());
		Font f = g.getFont();
		g.setFont(Parametre.font);
		int h = g.getFontMetrics().getHeight();
		int hauteurAct = calculerHeight(g, act.getNom());
		int index = 0;
		// Baseline of the first line, centring the text block vertically: with y=10, height=40,
		// block height 25 and line height 15, it gives 10+7+15 = 32.
		int ligne = act.getY() + (act.getHeight() - hauteurAct) / 2 + h;
		String str = act.getNom();
		if (act.getNom().indexOf("\n") == -1) {
			// Horizontally centred with a further 5-pixel shift to the right.
			g.drawString(act.getNom(), act.getX() + (act.getWidth() - g.getFontMetrics().stringWidth(act.getNom())) / 2 + 5,
					ligne);

		} else {
			while (str.indexOf("\n") != -1) {
				String strLigne = str.substring(0, str.indexOf("\n"));
				index = str.indexOf("\n") + 1;
				str = str.substring(index, str.length());

				g.drawString(strLigne, act.getX() + (act.getWidth() - g.getFontMetrics().stringWidth(strLigne)) / 2 + 5, ligne);
				ligne += h;
				// Draws the final line after the last newline; it is skipped when that remainder
				// is blank, which matches how calculerWidth ignores it.
				if (str.indexOf("\n") == -1 && str.trim().length() != 0) {
					g.drawString(str, act.getX() + (act.getWidth() - g.getFontMetrics().stringWidth(str)) / 2 + 5, ligne);
					
				}
			}
		}
		g.setFont(f);
	}

	/**
	 * fonction utiliser pour le dessin d'un acteur
	 * 
	 * @param g
	 * @param act
	 */
	private void dessinerActeur(Graphics g, Acteur act) {
		Graphics2D g2d = (Graphics2D) g;
		float epaisseur = 2f;
		float style[] = { 8f, 0f };

		g.setColor(act.getClFondActeur());
		// When the gradient flag is set, the plain fill colour is replaced by a gradient running
		// from the fill colour at the top-left to white at the bottom-right.
		if (act.isDegradee()) {
			g2d.setPaint(new GradientPaint(act.getX(), act.getY(), act.getClFondActeur(), act.getX() + act.getWidth(), act.getY() + act.getHeight(),
					Color.WHITE, true));
		}

		g2d.fillRect(act.getX(), act.getY(), act.getWidth(), act.getHeight());
		// rectangle
		g2d.setStroke(
				new BasicStroke(epaisseur, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, style, 0.0f));

		if (act.isSelected()) {
			g.setColor(Color.RED);
		} else {
			g.setColor(Color.BLACK);
		}

		g.drawLine(act.getX(), act.getY(), act.getX() + act.getWidth(), act.getY());
		g.drawLine(act.getX(), act.getY() + act.getHeight(), act.getX() + act.getWidth(), act.getY() + act.getHeight());
		// The side lines run from the header down by the panel's own height, not the column's, so
		// each column's borders extend down the whole page.
		g.drawLine(act.getX(), act.getY(), act.getX(), act.getY() + getHeight());

		g.drawLine(act.getX() + act.getWidth(), act.getY(), act.getX() + act.getWidth(), act.getY() + getHeight());
		ecrireNomActeur(g, act);
		epaisseur = 1f;
		style[0] = 10f;
		style[1] = 0f;
		// A 1-pixel stroke is restored after the header so shapes painted later do not inherit the
		// thick stroke.
		g2d.setStroke(new BasicStroke(epaisseur, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, style, 0.0f));
		if (act.isSelected()) {
			dessinerFleche(g, act);
		}
	}

	/**
	 * Draws a blue double-headed arrow across the right edge of a selected column, marking where
	 * it can be dragged to resize. The colour in use on entry is restored afterwards.
	 */
	private void dessinerFleche(Graphics g, Acteur act) {
		Color c = g.getColor();
		g.setColor(Color.BLUE);
		g.drawLine(act.getX() + act.getWidth() - 10, act.getY() + act.getHeight() / 2, act.getX() + act.getWidth() + 10,
				act.getY() + act.getHeight() / 2);
		g.drawLine(act.getX() + act.getWidth() - 10, act.getY() + act.getHeight() / 2, act.getX() + act.getWidth() - 5,
				act.getY() - 3 + act.getHeight() / 2);
		g.drawLine(act.getX() + act.getWidth() - 10, act.getY() + act.getHeight() / 2, act.getX() + act.getWidth() - 5,
				act.getY() + 3 + act.getHeight() / 2);

		g.drawLine(act.getX() + act.getWidth() + 10, act.getY() + act.getHeight() / 2, act.getX() + act.getWidth() + 5,
				act.getY() - 3 + act.getHeight() / 2);
		g.drawLine(act.getX() + act.getWidth() + 10, act.getY() + act.getHeight() / 2, act.getX() + act.getWidth() + 5,
				act.getY() + 3 + act.getHeight() / 2);
		g.setColor(c);
	}

	/**
	 * fonction utiliser pour le dessin de la liste des acteur
	 * 
	 * @param g
	 */
	private void dessinerListeActeur(Graphics g) {
		// With only the two fixed columns present, no column is drawn or laid out at all.
		if (listeActeur.size() == 2) {
			return;
		}
		ajusterTailleActeur(g);
		for (int i = 0; i < listeActeur.size(); i++) {
			dessinerActeur(g, listeActeur.get(i));
		}
		// The selected column is drawn a second time so its red border sits above its neighbours'
		// shared edges.
		if (acteurSel != null) {
			this.dessinerActeur(g, acteurSel);
			g.setColor(Color.BLACK);
		}
	}

	/**
	 * @return the internalfrm
	 */
	public JMCTInternalForme getInternalfrm() {
		return internalfrm;
	}

	/**
	 * Inserts a new 100-pixel-wide column just before the fixed last column by removing the last
	 * one, adding the new one and re-adding the last one. Positions are recomputed and the type
	 * labels follow the moved last column.
	 */
	public void ajouterActeurListe() {
		this.setSelectedFalseAll();
		Acteur act = new Acteur(0, 0, 50, 30);
		act.setY(10);
		act.setWidth(100);
		Acteur ac = listeActeur.get(listeActeur.size() - 1);
		listeActeur.remove(listeActeur.size() - 1);
		listeActeur.add(act);
		listeActeur.add(ac);
		setXActeur();
		this.getInternalfrm().setModifier(true);
		frm.getExplorer().ajouterNode(internalfrm, act);
		frm.getBar().getjBtSelection().setSelected(true);
		frm.getBar().setEtat("SELECTION");
		this.repaint();
		this.ajusterXEtiquetteType(listeActeur.get(0).getX(),listeActeur.get(listeActeur.size()-1).getX());
		this.repaint();
	}

	/**
	 * selectionner une component parmie les liste des acteur
	 * 
	 * @param x
	 * @param y
	 * @return
	 */
	private Acteur selectObjectActeur(int x, int y) {

		// When several columns contain the point, the later one in the list wins and earlier hits
		// are deselected again, so at most one column ends up selected.
		Acteur comp = null;
		for (int i = 0; i < listeActeur.size(); i++) {
			if (listeActeur.get(i).isSelected(x, y)) {
				if (comp != null) {
					comp.setSelected(false);
				}
				comp = listeActeur.get(i);
				comp.setSelected(true);
			}
		}
		return comp;
	}

	private boolean isRedimentionableAct(Acteur act, int x, int y) {
		// Hit strip of 6 pixels inside the right edge with strict bounds; for a column at x=30
		// with width 180, x must be between 204 and 210, exclusive.
		if (act.getX() + act.getWidth() - 6 < x && act.getX() + act.getWidth() > x && act.getY() < y
				&& act.getY() + act.getHeight() > y) {
			return true;
		}
		return false;
	}

	private void redimentionerWidthAct(Acteur act, int w) {
		// A width above 70 takes the whole delta, even a negative one. Once the width is 70 or
		// less, the next call resets it to 71. For example, 72 with a delta of -5 gives 67, and
		// the next drag gives 71.
		if (act.getWidth() > 70) {
			act.setWidth(act.getWidth() + w);
		} else {
			act.setWidth(71);
		}
	}
	private void afficherEtiquette(Etiquette etiq) {
		if(etiq==null)return;
		// Opens the editing form matching the label's exact class; a null label does nothing.
		if (etiq.getClass().getName().equals("jmct.EtiquetteType")) {
			FormeEtiquetteType f = new FormeEtiquetteType(frm, true, (EtiquetteType) etiq);
			f.setVisible(true);
		}
		if (etiq.getClass().getName().equals("jmct.EtiquettePeriode")) {
			FormeEtiquettePeriode f = new FormeEtiquettePeriode(frm, true, (EtiquettePeriode) etiq);
			f.setVisible(true);
		}
	}
		/**
	 * modifier les component selected
	 */
	public void setSelectedFalseAll() {
		// Clears every single-selection field and every object's selected flag, then repaints.
		// compSel1 is not cleared here, so a link start survives until the next LIEN press.
		opSel = null;
		evtSel = null;
		humainSel = null;
		compSel = null;
		compSel2 = null;
		lienSel = null;
		commSel = null;
		lienCommSel = null;
		debutLien = false;
		acteurSel = null;
		etiquetteSel=null;
		for (int i = 0; i < listeActeur.size(); i++) {
			listeActeur.get(i).setSelected(false);
		}
		for (int i = 0; i < listeEtiquete.size(); i++) {
			listeEtiquete.get(i).setSelected(false);
		}
		for (int i = 0; i < listeOperation.size(); i++) {
			listeOperation.get(i).setSelected(false);
		}
		for (int i = 0; i < listeEvenement.size(); i++) {
			listeEvenement.get(i).setSelected(false);
		}
		for (int i = 0; i < listeExtrat.size(); i++) {
			listeExtrat.get(i).setSelected(false);
		}
		for (int i = 0; i < listeLien.size(); i++) {
			listeLien.get(i).setSelected(false);
		}
		for (int i = 0; i < listeCommentaire.size(); i++) {
			listeCommentaire.get(i).setSelected(false);
		}
		for (int i = 0; i < listeLienCommentaire.size(); i++) {
			listeLienCommentaire.get(i).setSelected(false);
		}
		this.repaint();
	}

	/**
	 * selectionner une component parmie les liste des extral composant
	 * 
	 * @param x
	 *            ,y.
	 * @return
	 */
	private ComposantMct selectObjectExtrat(int x, int y) {

		// Last hit in list order wins and earlier hits are deselected, so overlapping shapes
		// resolve to the one painted last.
		ComposantMct comp = null;
		for (int i = 0; i < listeExtrat.size(); i++) {
			if (listeExtrat.get(i).isSelected(x, y)) {
				if (comp != null) {
					comp.setSelected(false);
				}
				comp = listeExtrat.get(i);
				comp.setSelected(true);
			}
		}
		return comp;
	}
	private Etiquette selectObjectEtiqutte(int x, int y){

		Etiquette comp = null;
		for (int i = 0; i < listeEtiquete.size(); i++) {
			if (listeEtiquete.get(i).isSelected(x, y)) {
				if (comp != null) {
					comp.setSelected(false);
				}
				comp = listeEtiquete.get(i);
				comp.setSelected(true);
			}
		}
		return comp;
	}

	/**
	 * Selecting an operation also highlights its two labels, found by object identity.
	 */
	private void selectEtiquetteOperation(Operation op){
		for (int i = 0; i < listeEtiquete.size(); i++) {
			if(listeEtiquete.get(i).getOperation() ==op){
				listeEtiquete.get(i).setSelected(true);
			}
				}
	}
	/**
	 * selectionner une component composition parmie la list des evenement
	 * 
	 * @param x
	 *            ,y
	 * @return
	 */
	private Evenement selectObjectEvenement(int x, int y) {

		Evenement comp = null;
		for (int i = 0; i < listeEvenement.size(); i++) {
			if (listeEvenement.get(i).isSelected(x, y)) {
				if (comp != null) {
					comp.setSelected(false);
				}
				comp = listeEvenement.get(i);
				comp.setSelected(true);
			}
		}
		return comp;
	}

	/**
	 * selectionner une component parmie la list des components operations
	 * 
	 * @param x
	 *            ,y
	 * @return
	 */
	private Operation selectObjectOperation(int x, int y) {

		Operation comp = null;
		for (int i = 0; i < listeOperation.size(); i++) {
			if (listeOperation.get(i).isSelected(x, y)) {
				if (comp != null) {
					comp.setSelected(false);
				}
				comp = listeOperation.get(i);
				comp.setSelected(true);
			}
		}
		// The operation's labels are highlighted only when an operation was actually hit.
		if (comp != null) {
			this.selectEtiquetteOperation(comp);
		}
		return comp;
	}

	/**
	 * selectionner une component commentaire parmie la list des components commentaire
	 * 
	 * @param x
	 *            ,y
	 * @return
	 */
	private Commentaire selectObjectCommentaire(int x, int y) {

		Commentaire comp = null;
		for (int i = 0; i < listeCommentaire.size(); i++) {
			if (listeCommentaire.get(i).isSelected(x, y)) {
				if (comp != null) {
					comp.setSelected(false);
				}
				comp = listeCommentaire.get(i);
				comp.setSelected(true);
			}
		}
		return comp;
	}

	/**
	 * selectionner une component lien a click parmie la list des components lien
	 * 
	 * @param x
	 *            ,y
	 * @return
	 */
	private Lien selectLien(int x, int y) {

		// Unlike the shape selectors, the found link is not marked selected here; callers do that
		// themselves when needed.
		Lien li = null;
		for (int i = 0; i < listeLien.size(); i++) {
			if (listeLien.get(i).isSelected(x, y)) {
				if (li != null) {
					li.setSelected(false);
				}
				li = listeLien.get(i);
			}
		}
		return li;
	}

	/**
	 * selectionner une component lien a click parmie la list des components lienCommmentaire
	 * 
	 * @param x
	 *            ,y
	 * @return
	 */
	private LienCommentaire selectLienCommentaire(int x, int y) {

		LienCommentaire li = null;
		for (int i = 0; i < listeLienCommentaire.size(); i++) {
			if (listeLienCommentaire.get(i).isSelected(x, y)) {
				if (li != null) {
					li.setSelected(false);
				}
				li = listeLienCommentaire.get(i);
			}
		}
		return li;
	}

	private void afficherOperation() {
		FormeOperation f;
		// If the part of the operation under the pointer is a rule, the rule form is opened;
		// otherwise the operation form is.
		if (opSel != null) {
			if (opSel.getCompSel() != null) {
				if (opSel.getCompSel().getClass().getName().equals("jmct.Regle")) {
					FormeRegle reg = new FormeRegle(frm, true, (Regle) opSel.getCompSel(), this);
					reg.setVisible(true);
				} else {
					f = new FormeOperation(frm, true, opSel, this);
					f.setVisible(true);
				}
			} else {
				f = new FormeOperation(frm, true, opSel, this);
				f.setVisible(true);
			}

		}
	}

	/**
	 * Finds a link end under the point. Kinds are scanned in order (operations, events, extras
	 * whose class is exactly Acteur, comments), and a later match replaces an earlier one, so a
	 * comment over an event wins.
	 */
	private ComposantMct selectCompLien(int x, int y) {
		ComposantMct comp = null;
		// pour Operation
		for (int i = 0; i < listeOperation.size(); i++) {
			if (listeOperation.get(i).isSelected(x, y)) {
				if (comp != null) {
					comp.setSelected(false);
				}
				comp = listeOperation.get(i);
				comp.setSelected(true);
			}
		}
		// When the hit operation's selected part is a rule, the rule itself becomes the link end
		// instead of the operation.
		if (comp != null && ((Operation) comp).getCompSel().getClass().getName().equals("jmct.Regle")) {
			comp = ((Operation) comp).getCompSel();
		}
		// pour Evenement
		for (int i = 0; i < listeEvenement.size(); i++) {

			if (listeEvenement.get(i).isSelected(x, y)) {
				if (comp != null) {
					comp.setSelected(false);
				}
				comp = listeEvenement.get(i);
				comp.setSelected(true);
			}
		}
		// pour l'acteur
		for (int i = 0; i < listeExtrat.size(); i++) {
			if (listeExtrat.get(i).getClass().getName().equals("jmct.Acteur") && listeExtrat.get(i).isSelected(x, y)) {
				if (comp != null) {
					comp.setSelected(false);
				}
				comp = listeExtrat.get(i);
				comp.setSelected(true);
			}
		}
		// pour commentaire
		for (int i = 0; i < listeCommentaire.size(); i++) {
			if (listeCommentaire.get(i).isSelected(x, y)) {
				if (comp != null) {
					comp.setSelected(false);
				}
				comp = listeCommentaire.get(i);
				comp.setSelected(true);
			}
		}
		return comp;

	}

	/**
	 * fonction ajouter ajouter lien Regle au list
	 * 
	 * @param comp1
	 * @param comp2
	 * @return int
	 */
	private int ajouterLienRegle(ComposantMct comp1, ComposantMct comp2) {
		// Returns 1 and adds a link only for one rule and one event, in either order. It returns 0
		// for nulls, for the same component at both ends, or for any other pair.
		Regle r = null;
		Evenement evt = null;
		if (comp1 == null) {
			return 0;
		}
		if (comp2 == null) {
			return 0;
		}
		if (comp2 == comp1) {
			return 0;
		}
		// Both ends must be exactly an Evenement or a Regle; subclasses are rejected because the
		// test compares class names.
		if (!(comp1.getClass().getName().equals("jmct.Evenement")) && !(comp1.getClass().getName().equals("jmct.Regle"))) {
			return 0;
		}
		if (!(comp2.getClass().getName().equals("jmct.Evenement")) && !(comp2.getClass().getName().equals("jmct.Regle"))) {
			return 0;
		}
		if (comp1.getClass().getName().equals("jmct.Evenement")) {
			evt = (Evenement) comp1;
			if (comp2.getClass().getName().equals("jmct.Regle")) {
				r = (Regle) comp2;
			}
		}
		if (comp2.getClass().getName().equals("jmct.Evenement")) {
			evt = (Evenement) comp2;
			if (comp1.getClass().getName().equals("jmct.Regle")) {
				r = (Regle) comp1;
			}
		}
		if (r != null && evt != null) {
			listeLien.add(new Lien(r, evt));
			return 1;
		}

		return 0;
	}

	/**
	 * fonction ajouter ajouter lien Synchro Evenement au list
	 * 
	 * @param comp1
	 * @param comp2
	 * @return int
	 */
	private int ajouterLienSynchro(ComposantMct comp1, ComposantMct comp2) {
		// Links an event to an operation's synchronisation part. An operation end is replaced by
		// its Synchro, so the link is stored against the Synchro and not the operation.
		Synchro s = null;
		Evenement evt = null;
		if (comp1 == null) {
			return 0;
		}
		if (comp2 == null) {
			return 0;
		}
		if (comp2 == comp1) {
			return 0;
		}
		if (!(comp1.getClass().getName().equals("jmct.Evenement")) && !(comp1.getClass().getName().equals("jmct.Operation"))) {
			return 0;
		}
		if (!(comp2.getClass().getName().equals("jmct.Evenement")) && !(comp2.getClass().getName().equals("jmct.Operation"))) {
			return 0;
		}
		if (comp1.getClass().getName().equals("jmct.Evenement")) {
			evt = (Evenement) comp1;
			if (comp2.getClass().getName().equals("jmct.Operation")) {
				s = ((Operation) comp2).getSync();

			}
		}
		if (comp2.getClass().getName().equals("jmct.Evenement")) {
			evt = (Evenement) comp2;
			if (comp1.getClass().getName().equals("jmct.Operation")) {
				s = ((Operation) comp1).getSync();
			}
		}
		if (s != null && evt != null) {
			listeLien.add(new Lien(s, evt));
			return 1;
		}

		return 0;
	}

	/**
	 * fonction ajouter ajouter lien Acteur evenement au list
	 * 
	 * @param comp1
	 * @param comp2
	 * @return int
	 */
	private int ajouterLienActeur(ComposantMct comp1, ComposantMct comp2) {
		// Same pattern for an Acteur and an event; returns 1 after adding the link, otherwise 0.
		Acteur acteur = null;
		Evenement evt = null;
		if (comp1 == null) {
			return 0;
		}
		if (comp2 == null) {
			return 0;
		}
		if (comp2 == comp1) {
			return 0;
		}
		if (!(comp1.getClass().getName().equals("jmct.Evenement")) && !(comp1.getClass().getName().equals("jmct.Acteur"))) {
			return 0;
		}
		if (!(comp2.getClass().getName().equals("jmct.Evenement")) && !(comp2.getClass().getName().equals("jmct.Acteur"))) {
			return 0;
		}
		if (comp1.getClass().getName().equals("jmct.Evenement")) {
			evt = (Evenement) comp1;
			if (comp2.getClass().getName().equals("jmct.Acteur")) {
				acteur = (Acteur) comp2;
			}
		}
		if (comp2.getClass().getName().equals("jmct.Evenement")) {
			evt = (Evenement) comp2;
			if (comp1.getClass().getName().equals("jmct.Acteur")) {
				acteur = (Acteur) comp1;
			}
		}
		if (acteur != null && evt != null) {
			listeLien.add(new Lien(acteur, evt));
			return 1;
		}
		return 0;
	}

	/**
	 * fonction ajouter ajouter lien Commentaire au list
	 * 
	 * @param comp1
	 * @param comp2
	 * @return int
	 */
	private int ajouterLienCommentaire(ComposantMct comp1, ComposantMct comp2) {

		// Links a comment to any other component. Two comments are rejected, and the non-comment
		// end becomes the annotated component.
		ComposantMct composant = null;
		Commentaire comm = null;
		if (comp1 == null) {
			return 0;
		}
		if (comp2 == null) {
			return 0;
		}
		if (comp2 == comp1) {
			return 0;
		}if(comp1.getClass().getName().equals("jmct.Commentaire")&&comp2.getClass().getName().equals("jmct.Commentaire"))
			return 0;
		
		if (comp1.getClass().getName().equals("jmct.Commentaire")) {
			comm = (Commentaire) comp1;
			composant = comp2;
		} else if (comp2.getClass().getName().equals("jmct.Commentaire")) {
			comm = (Commentaire) comp2;
			composant = comp1;

		} else {
			return 0;
		}
		if (comm != null && composant != null) {
			listeLienCommentaire.add(new LienCommentaire(composant, comm));
			return 1;
		}

		return 0;
	}

	/**
	 * The link kinds are tried in order and the first one that accepts the pair adds the link, so
	 * at most one link is created per gesture.
	 */
	private void ajouterLien(ComposantMct comp1, ComposantMct comp2) {
		if (ajouterLienRegle(comp1, comp2) == 1) {
			return;
		}
		if (ajouterLienSynchro(comp1, comp2) == 1) {
			return;
		}

		if (ajouterLienCommentaire(comp1, comp2) == 1) {
			return;
		}

	}

	private void supprimerLien(ComposantMct comp) {
		// Walks backwards so removals do not shift the entries still to be checked. Every link or
		// comment link with comp at either end is dropped.
		int i = listeLien.size() - 1;
		while (i >= 0) {
			if ((listeLien.get(i).getRegle() == comp) || (listeLien.get(i).getRelation() == comp)) {
				listeLien.remove(listeLien.get(i));
			}
			i--;
		}
		i = listeLienCommentaire.size() - 1;
		while (i >= 0) {
			if ((listeLienCommentaire.get(i).getComposant() == comp) || (listeLienCommentaire.get(i).getCommentaire() == comp)) {
				listeLienCommentaire.remove(listeLienCommentaire.get(i));
			}
			i--;
		}
	}

	/**
	 * Recursive over the nested rule tree, so links attached to any rule at any depth are removed.
	 */
	public void supprimerLienRegle(Regle r) {
		supprimerLien(r);
		for (int i = 0; i < r.getListeRegle().size(); i++) {
			supprimerLien(r.getListeRegle().get(i));
			supprimerLienRegle(r.getListeRegle().get(i));
		}
	}

	private void supprimerLienOperation(Operation op) {
		if (op == null) {
			return;
		}
		// Removes links on every part of the operation (synchronisation, the rule tree, task and
		// the operation itself) and then its two labels, so no link or label is left pointing at a
		// deleted operation.
		supprimerLien(op.getSync());
		supprimerLienRegle(op.getRegle());
		supprimerLien(op.getTache());
		supprimerLien(op);
		this.supprimerEtiquetteOperation(op);
	}
	private void supprimerEtiquetteOperation(Operation op) {
		// Backwards index loop so removing by index does not skip the next entry.
		for (int i = listeEtiquete.size()-1; i >= 0; i--) {
			if(listeEtiquete.get(i).getOperation()==op){
				listeEtiquete.remove(i);
			}
		}
	}
	/**
	 * The index only advances when nothing was removed, since a removal shifts the next element
	 * into the same slot. Operations go first so their labels and attached links disappear with
	 * them.
	 */
	public void supprimerSelected() {
		int i = 0;
		while (i < listeOperation.size()) {
			if (listeOperation.get(i).isSelected()) {
				supprimerLienOperation(listeOperation.get(i));
				frm.getExplorer().supprimerNode(internalfrm, listeOperation.get(i));
				listeOperation.remove(i);
			} else {
				i++;
			}

		}
		
		i = 0;
		while (i < listeCommentaire.size()) {
			if (listeCommentaire.get(i).isSelected()) {
				supprimerLien(listeCommentaire.get(i));
				listeCommentaire.remove(i);
			} else {
				i++;
			}

		}
		// Starts at 1 and stops before the last index, so the two fixed columns can never be
		// deleted even when selected.
		i = 1;
		while (i < listeActeur.size()-1) {
			if (listeActeur.get(i).isSelected()) {
				frm.getExplorer().supprimerNode(internalfrm, listeActeur.get(i));
				listeActeur.remove(i);
			} else {
				i++;
			}

		}
		 i = 0;
		while (i < listeEvenement.size()) {
			if (listeEvenement.get(i).isSelected()) {
				supprimerLien(listeEvenement.get(i));
				frm.getExplorer().supprimerNode(internalfrm, listeEvenement.get(i));
				listeEvenement.remove(i);
			} else {
				i++;
			}

		}
		i = 0;
		while (i < listeExtrat.size()) {
			if (listeExtrat.get(i).isSelected()) {
				supprimerLien(listeExtrat.get(i));
				listeExtrat.remove(i);
			} else {
				i++;
			}

		}
		i = 0;
		while (i < listeLien.size()) {
			if (listeLien.get(i).isSelected()) {
				listeLien.remove(i);
			} else {
				i++;
			}
		 }
		i = 0;
		while (i < listeLienCommentaire.size()) {
			if (listeLienCommentaire.get(i).isSelected()) {
				listeLienCommentaire.remove(i);
			} else {
				i++;
			}

		}
		
		// The page is marked modified and every selection field is cleared; no repaint is
		// requested here.
		this.getInternalfrm().setModifier(true);
		lienCommSel = null;
		lienSel = null;
		opSel = null;
		evtSel = null;
		humainSel = null;
		commSel = null;
		compSel = null;
		compSel2 = null;
		compSel1 = null;
		etiquetteSel=null;
		acteurSel=null;
	}

	/**
	 * Applies the style to every existing event and also stores it in the shared Parametre values.
	 */
	public void setColorAllEvenement(Color fond, Color cadre, Color string, boolean ombr, boolean degrad) {
		for (int i = 0; i < listeEvenement.size(); i++) {
			listeEvenement.get(i).setClCadreEven(cadre);
			listeEvenement.get(i).setClFondEven(fond);
			listeEvenement.get(i).setClStringEven(string);
			listeEvenement.get(i).setOmbre(ombr);
			listeEvenement.get(i).setDegradee(degrad);

		}
		Parametre.clCadreEven = cadre;
		Parametre.clFondEven = fond;
		Parametre.clStringEven = string;
		Parametre.ombreEven = ombr;
		Parametre.degradeeEven = degrad;
	}

	public void setColorAllCommentaire(Color fond, Color cadre, Color string, boolean ombr, boolean degrad) {
		for (int i = 0; i < listeCommentaire.size(); i++) {
			listeCommentaire.get(i).setClCadre(cadre);
			listeCommentaire.get(i).setClFond(fond);
			listeCommentaire.get(i).setClString(string);
			listeCommentaire.get(i).setOmbre(ombr);
			listeCommentaire.get(i).setDegradee(degrad);
		}
		Parametre.clCadreCom = cadre;
		Parametre.clFondCom = fond;
		Parametre.clStringCom = string;
		Parametre.ombreCom = ombr;
		Parametre.degradeeCom = degrad;
	}

	/**
	 * Recolours every column, including the two fixed ones, and stores the style in Parametre.
	 */
	public void setColorAllActeur(Color fond, Color cadre, Color string, boolean ombr, boolean degrad) {
		for (int i = 0; i < listeActeur.size(); i++) {
			listeActeur.get(i).setClCadreActeur(cadre);
			listeActeur.get(i).setClFondActeur(fond);
			listeActeur.get(i).setClStringActeur(string);
			listeActeur.get(i).setOmbre(ombr);
			listeActeur.get(i).setDegradee(degrad);
		}
		Parametre.clCadreActeur = cadre;
		Parametre.clFondActeur = fond;
		Parametre.clStringActeur = string;
		Parametre.ombreActeur = ombr;
		Parametre.degradeeActeur = degrad;
	}

	/**
	 * The single frame colour cadreOp is used for the rule, operation, task and synchronisation
	 * frames alike, and the synchronisation fill is always set to white, both on existing
	 * operations and in Parametre.
	 */
	public void setColorAllOperation(Color fondOp, Color cadreOp, Color stringOp, Color fondTache, Color stringTache, Color fondRegle,
			Color stringRegle, Color stringSync, boolean ombr, boolean degrad) {
		for (int i = 0; i < listeOperation.size(); i++) {
			listeOperation.get(i).setDegradee(degrad);
			listeOperation.get(i).setOmbre(ombr);

			listeOperation.get(i).getTache().setDegradee(degrad);
			listeOperation.get(i).getTache().setOmbre(ombr);

			listeOperation.get(i).setClCadreRegle(cadreOp);
			listeOperation.get(i).setClFondRegle(fondRegle);
			listeOperation.get(i).setClStringRegle(stringRegle);

			listeOperation.get(i).getTache().setClCadreOp(cadreOp);
			listeOperation.get(i).getTache().setClFondOp(fondOp);
			listeOperation.get(i).getTache().setClStringOp(stringOp);
			listeOperation.get(i).getTache().setClCadreTache(cadreOp);
			listeOperation.get(i).getTache().setClFondTache(fondTache);
			listeOperation.get(i).getTache().setClStringTache(stringTache);

			listeOperation.get(i).getSync().setClStringSync(stringSync);
			listeOperation.get(i).getSync().setClCadreSync(cadreOp);
			listeOperation.get(i).getSync().setClFondSync(Color.WHITE);

		}
		Parametre.clCadreRegle = cadreOp;
		Parametre.clFondRegle = fondRegle;
		Parametre.clStringRegle = stringRegle;
		Parametre.clCadreOp = cadreOp;
		
		Parametre.clFondOp = fondOp;
		Parametre.clStringOp = stringOp;
		Parametre.clCadreTache = cadreOp;
		Parametre.clFondTache = fondTache;
		Parametre.clStringTache = stringTache;
		Parametre.clCadreSync = cadreOp;
		Parametre.clFondSync = Color.WHITE;
		Parametre.clStringSync = stringSync;
		Parametre.ombreOp = ombr;
		Parametre.degradeeOp = degrad;
	}
	/**
	 * Creates the operation's two labels at y=0 with a size of 50x50: the period label 10 pixels
	 * right of the first column and the type label 10 pixels right of the last. Copy code expects
	 * both to exist for each operation. etiquetteSel ends up holding the type label.
	 */
	private void insererEtiqutteOp(Operation op){
		etiquetteSel=new EtiquettePeriode(this.listeActeur.get(0).getX()+10, 0, 50, 50, op);
		listeEtiquete.add(etiquetteSel);
		etiquetteSel = new EtiquetteType(this.listeActeur.get(this.listeActeur.size()-1).getX()+10,0, 50, 50, op);
		listeEtiquete.add(etiquetteSel);
	
	}
	
	/**
	 * Keeps each label on the same y as its operation while leaving its x unchanged.
	 */
	private void bougerEtiquetteOp(Operation op){
		for(int i=0;i<listeEtiquete.size();i++){
			if(listeEtiquete.get(i).getOperation()==op){
				listeEtiquete.get(i).redimentionner(listeEtiquete.get(i).getX(), op.getY(), listeEtiquete.get(i).getWidth(), listeEtiquete.get(i).getHeight());
			}
		}
	}
	/**
	 * False for the first and last columns, which are fixed. Any other position gives true,
	 * including a column not in the list when the list is non-empty.
	 */
	public boolean ischangerActeur(Acteur act){
		int indexA=-1;
		for(int i=0;i<listeActeur.size();i++){
			if(listeActeur.get(i)==act){
				indexA=i;
				break;
			}
		}
		if(indexA==0)return false;
		if(indexA==listeActeur.size()-1)return false;
		
		return true;
	}
	/**
	 * Same steps as creating an operation by clicking (list, labels, modified flag, explorer
	 * node), except that the toolbar state is not changed.
	 */
	private void insererOperation(Operation op) {
		listeOperation.add(op);
		this.insererEtiqutteOp(op);
		this.getInternalfrm().setModifier(true);
		frm.getExplorer().ajouterNode(internalfrm, op);
		frm.getBar().getjBtSelection().setSelected(true);
	}

	/**
	 * Each imported column is inserted just before the fixed last column, so repeated calls keep
	 * the import order between the two fixed columns.
	 */
	private void insererActeur(Acteur act) {
		this.setSelectedFalseAll();
		act.setY(10);
		act.setWidth(100);
		Acteur ac = listeActeur.get(listeActeur.size() - 1);
		listeActeur.remove(listeActeur.size() - 1);
		listeActeur.add(act);
		listeActeur.add(ac);
		setXActeur();
		this.getInternalfrm().setModifier(true);
		frm.getExplorer().ajouterNode(internalfrm, act);
		frm.getBar().getjBtSelection().setSelected(true);
		frm.getBar().setEtat("SELECTION");
		this.repaint();
		this.ajusterXEtiquetteType(listeActeur.get(0).getX(),listeActeur.get(listeActeur.size()-1).getX());
		this.repaint();
	}

	private void insererExtra(ComposantMct comp) {
		// An Acteur passed here is not added; only the links attached to it are removed. Any other
		// component joins the extras.
		if (comp.getClass().getName().equals("jmct.Acteur")) {
			this.supprimerLien(comp);
		} else {
			listeExtrat.add(comp);

		}
	}

	public void importerListeOperation(ArrayList<Operation> liOp) {
		for (int i = 0; i < liOp.size(); i++) {
			insererOperation(liOp.get(i));
		}
	}

	public void inporterListeActeur(ArrayList<Acteur> liAc) {
		for (int i = 0; i < liAc.size(); i++) {
			insererActeur(liAc.get(i));
		}

	}

	public void SupprimerActeurExtra() {
		int i = 0;
		/**
		 * suppr les acteur externals
		 */
		while (i < listeExtrat.size()) {
			// Removes extras whose class is exactly Acteur, together with their links and explorer
			// nodes. The index advances only when nothing is removed.
			if (listeExtrat.get(i).getClass().getName().equals("jmct.Acteur")) {
				supprimerLien(listeExtrat.get(i));
				frm.getExplorer().supprimerNode(internalfrm, (Acteur) listeExtrat.get(i));
				listeExtrat.remove(i);
			} else {
				i++;
			}
		}
	}

	public void mouseClicked(MouseEvent e) {

	}

	public void mousePressed(MouseEvent e) {
		// Left button handles double-click editing and single-click create or select; any other
		// button shows the popup menu, but only in SELECTION mode.
		if (e.getButton() == MouseEvent.BUTTON1) {

			// pour double click
			if (e.getClickCount() == 2) {
				// setSelect false tout les composants
				this.setSelectedFalseAll();
				// Double-click priority: comment, column, event, operation, link, comment link,
				// label. The first kind hit opens its editing form and the later kinds are not
				// checked.
				if (bar.getEtat().equals("SELECTION")) {

					commSel = selectObjectCommentaire(e.getX(), e.getY());
					if (commSel != null) {
						// afficher la fenetre du commentaire
						if(commSel instanceof PostIt){
							FormePostIt f=new FormePostIt(frm, true, (PostIt)commSel);
							f.setVisible(true);
							repaint();
							this.getInternalfrm().setModifier(true);
						}else{
							FormeCommentaire f = new FormeCommentaire(frm, true, commSel, e.getX(), e.getY(), this);
							f.setVisible(true);
							repaint();
							this.getInternalfrm().setModifier(true);
						}
					} else {

						acteurSel = selectObjectActeur(e.getX(), e.getY());
						if (acteurSel != null) {
							// The exact-class check skips column subclasses, so only plain columns
							// open the column form.
							if (acteurSel.getClass().getName().equals("jmct.Acteur")) {
								FormeActeur f=new FormeActeur(frm, true, acteurSel,this,this.ischangerActeur(acteurSel));
								f.setVisible(true);
								this.getInternalfrm().setModifier(true);
								repaint();
							}

						} else {
							evtSel = selectObjectEvenement(e.getX(), e.getY());
							if (evtSel != null) {
								// afficher la fenetre de l'evenement
								FormeEvenement f = new FormeEvenement(frm, true, evtSel, this);
								f.setVisible(true);
								this.getInternalfrm().setModifier(true);
								repaint();

							} else {
								opSel = selectObjectOperation(e.getX(), e.getY());
								if (opSel != null) {
									afficherOperation();
									this.getInternalfrm().setModifier(true);
									repaint();
								} else {
									lienSel = selectLien(e.getX(), e.getY());
									if (lienSel != null) {
										FormeLien f = new FormeLien(frm, true, e.getX(), e.getY(), lienSel);
										f.setVisible(true);
										this.getInternalfrm().setModifier(true);
										repaint();
									} else {
										lienCommSel = selectLienCommentaire(e.getX(), e.getY());
										if (lienCommSel != null) {
											lienCommSel.setSelected(true);
											FormeLienCommentaire f = new FormeLienCommentaire(frm, true, lienCommSel, e.getX(), e.getY());
											f.setVisible(true);
											repaint();
											this.getInternalfrm().setModifier(true);
										} else {
											etiquetteSel=selectObjectEtiqutte(e.getX(),e.getY());
											if(etiquetteSel!=null){
												afficherEtiquette(etiquetteSel);
												this.repaint();
												this.getInternalfrm().setModifier(true);
											}
										}
									}
								}
							}
						}

					}
					// The page is marked modified and repainted after any double-click in
					// SELECTION mode, even when nothing was hit.
					this.getInternalfrm().setModifier(true);
					repaint();
				}
			} else
			// end test de double click

			if (e.getClickCount() == 1) {
				this.setSelectedFalseAll();
				if (bar.getEtat().equals("OPERATION")) {

					// Creation tools place a new object with its origin at the press point and
					// then switch the toolbar back to SELECTION, so each tool use creates one
					// object.
					Operation op = new Operation(new Point(e.getX(), e.getY()), 150, 40);
					listeOperation.add(op);
					this.insererEtiqutteOp(op);
					this.getInternalfrm().setModifier(true);
					frm.getExplorer().ajouterNode(internalfrm, op);
					frm.getBar().getjBtSelection().setSelected(true);
					frm.getBar().setEtat("SELECTION");
					repaint();

				}
				if (bar.getEtat().equals("EVENEMENT")) {
					Evenement ev = new Evenement(new Point(e.getX(), e.getY()), 50, 20);
					listeEvenement.add(ev);
					this.getInternalfrm().setModifier(true);
					frm.getExplorer().ajouterNode(internalfrm, ev);
					frm.getBar().getjBtSelection().setSelected(true);
					frm.getBar().setEtat("SELECTION");
					repaint();
				}
				if (bar.getEtat().equals("HUMAIN")) {
					Humain h = new Humain(new Point(e.getX(), e.getY()), 20, 40);
					listeExtrat.add(h);
					this.getInternalfrm().setModifier(true);
					frm.getBar().getjBtSelection().setSelected(true);
					frm.getBar().setEtat("SELECTION");
					repaint();
				}
				if (bar.getEtat().equals("DOCUMENT")) {
					Document d = new Document(e.getX(), e.getY());
					// Default display names are set at creation; the copy routines later do not
					// carry these names over.
					d.setNom("raport");
					this.getInternalfrm().setModifier(true);
					listeExtrat.add(d);
					frm.getBar().getjBtSelection().setSelected(true);
					frm.getBar().setEtat("SELECTION");
					repaint();
				}
				if (bar.getEtat().equals("FAX")) {
					Fax f = new Fax(e.getX(), e.getY());
					f.setNom("fax");
					this.getInternalfrm().setModifier(true);
					listeExtrat.add(f);
					frm.getBar().getjBtSelection().setSelected(true);
					frm.getBar().setEtat("SELECTION");
					repaint();
				}
				if (bar.getEtat().equals("BDD")) {
					BDD b = new BDD(e.getX(), e.getY());
					b.setNom("BDD");
					this.getInternalfrm().setModifier(true);
					listeExtrat.add(b);
					frm.getBar().getjBtSelection().setSelected(true);
					frm.getBar().setEtat("SELECTION");
					repaint();
				}
				if (bar.getEtat().equals("DOSSIER")) {
					Dossier d = new Dossier(e.getX(), e.getY());
					d.setNom("dossier");
					this.getInternalfrm().setModifier(true);
					listeExtrat.add(d);
					frm.getBar().getjBtSelection().setSelected(true);
					frm.getBar().setEtat("SELECTION");
					repaint();
				}
				if (bar.getEtat().equals("COURRIER")) {
					Courrier c = new Courrier(e.getX(), e.getY());
					c.setNom("courrier");
					this.getInternalfrm().setModifier(true);
					listeExtrat.add(c);
					frm.getBar().getjBtSelection().setSelected(true);
					frm.getBar().setEtat("SELECTION");
					repaint();
				}
				if (bar.getEtat().equals("TELPORTABLE")) {
					TelPortable t = new TelPortable(e.getX(), e.getY());
					t.setNom("portable");
					this.getInternalfrm().setModifier(true);
					listeExtrat.add(t);
					frm.getBar().getjBtSelection().setSelected(true);
					frm.getBar().setEtat("SELECTION");
					repaint();
				}

				if (bar.getEtat().equals("MAIL")) {
					EMail m = new EMail(e.getX(), e.getY());
					m.setNom("mail");
					this.getInternalfrm().setModifier(true);
					listeExtrat.add(m);
					frm.getBar().getjBtSelection().setSelected(true);
					frm.getBar().setEtat("SELECTION");
					repaint();
				}
				if (bar.getEtat().equals("RESEAU")) {
					ReseauLocal r = new ReseauLocal(e.getX(), e.getY());
					r.setNom("Reseau");
					this.getInternalfrm().setModifier(true);
					listeExtrat.add(r);
					frm.getBar().getjBtSelection().setSelected(true);
					frm.getBar().setEtat("SELECTION");
					repaint();
				}
				if (bar.getEtat().equals("POSTIT")) {
					PostIt com = new PostIt(e.getX(), e.getY(), 20, 20);
					listeCommentaire.add(com);
					this.getInternalfrm().setModifier(true);
					frm.getBar().getjBtSelection().setSelected(true);
					frm.getBar().setEtat("SELECTION");
					repaint();
				}
				if (bar.getEtat().equals("TEL")) {
					Telephone t = new Telephone(e.getX(), e.getY());
					t.setNom("Tel");
					this.getInternalfrm().setModifier(true);
					listeExtrat.add(t);
					frm.getBar().getjBtSelection().setSelected(true);
					frm.getBar().setEtat("SELECTION");
					repaint();
				}

				if (bar.getEtat().equals("COMMENTAIRE")) {

					Commentaire com = new Commentaire(e.getX(), e.getY(), 20, 20);
					listeCommentaire.add(com);
					this.getInternalfrm().setModifier(true);
					frm.getBar().getjBtSelection().setSelected(true);
					frm.getBar().setEtat("SELECTION");
					repaint();
				}
				// Starts a link gesture. If a component is hit, start and current points are both
				// set to the press point and debutLien turns on; if nothing is hit, no line is
				// drawn and release still resets the tool.
				if (bar.getEtat().equals("LIEN")) {
					// au debut du lien
					// etat a false
					compSel1 = null;
					compSel2 = null;
					compSel1 = selectCompLien(e.getX(), e.getY());
					// en cas de selection de component
					if (compSel1 != null) {
						Sx = e.getX();
						Sy = e.getY();
						Fx = e.getX();
						Fy = e.getY();
						debutLien = true;

					}
					repaint();
				}
				// Press priority in SELECTION mode: column, extra shape, event, operation, link,
				// comment, label, comment link; if nothing is hit, a rubber band starts.
				if (bar.getEtat().equals("SELECTION")) {

					// on verifier que on a cliquer sur un composant soit
					acteurSel = selectObjectActeur(e.getX(), e.getY());
					if (acteurSel != null) {
						Sx = e.getX();
						// For a column, Sx keeps the absolute x, because a resize drag measures
						// deltas from the last pointer x rather than an offset.
						Sy = e.getY() - acteurSel.getY();
					} else {

						compSel = selectObjectExtrat(e.getX(), e.getY());

						// on cherche une composant qui est selectionner
						if (compSel != null) {
							this.setCursor(new Cursor(Cursor.MOVE_CURSOR));
							Sx = e.getX() - compSel.getX();
							Sy = e.getY() - compSel.getY();

						} else {
							evtSel = selectObjectEvenement(e.getX(), e.getY());
							if (evtSel != null) {
								this.setCursor(new Cursor(Cursor.MOVE_CURSOR));
								Sx = e.getX() - evtSel.getX();
								Sy = e.getY() - evtSel.getY();

							} else {
								opSel = selectObjectOperation(e.getX(), e.getY());
								if (opSel != null) {
									if (opSel.getCompSel() != null) {
										// Pressing the detail toggle zone of an operation's task
										// flips its detail display; the operation is still
										// selected for dragging.
										if (opSel.getCompSel().getClass().getName().equals("jmct.Tache")) {
											if (((Tache) opSel.getCompSel()).isSelectAfficheDetail(e.getX(), e.getY())) {
												((Tache) opSel.getCompSel()).affecterAfficherDetail();
											}

										}
									}

									this.setCursor(new Cursor(Cursor.MOVE_CURSOR));
									Sx = e.getX() - opSel.getX();
									Sy = e.getY() - opSel.getY();

								} else {
									lienSel = selectLien(e.getX(), e.getY());
									if (lienSel != null) {
										lienSel.setSelected(true);
										// For links the offset is measured from the break point,
										// so a drag moves that point without a jump.
										Sx = (int) (e.getX() - lienSel.getxCassure());
										Sy = (int) (e.getY() - lienSel.getyCassure());

									} else {
										commSel = selectObjectCommentaire(e.getX(), e.getY());
										if (commSel != null) {
											this.setCursor(new Cursor(Cursor.MOVE_CURSOR));
											Sx = e.getX() - commSel.getX();
											Sy = e.getY() - commSel.getY();
										} else {
											etiquetteSel = selectObjectEtiqutte(e.getX(), e.getY());
											if (etiquetteSel != null) {
												this.setCursor(new Cursor(Cursor.MOVE_CURSOR));
												Sx = e.getX() - etiquetteSel.getX();
												Sy = e.getY() - etiquetteSel.getY();
											} else {
												lienCommSel = selectLienCommentaire(e.getX(), e.getY());
												if (lienCommSel != null) {
													lienCommSel.setSelected(true);
													Sx = (int) (e.getX() - lienCommSel.getxCassure());
													Sy = (int) (e.getY() - lienCommSel.getyCassure());

												} else {
													// Nothing was hit, so a rubber band starts with both
													// corners at the press point.
													this.modeSelect=true;
													Sx = e.getX();
													Sy = e.getY();
													Fx = e.getX();
													Fy = e.getY();

												}
											}
										}
									}
								}
							}
						}

					}
					repaint();
				}
			}
		} else {
			if (bar.getEtat().equals("SELECTION")) {
				popMenu.show(this, e.getX(), e.getY());
			}
		}
	}

	public void mouseReleased(MouseEvent e) {
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		// Ends the rubber band. The selection made during the drag stays, and both corners
		// collapse to the release point.
		if (this.modeSelect){
			this.modeSelect=false;
			Fx = e.getX();
			Fy = e.getY();
			Sx = e.getX();
			Sy = e.getY();
			repaint();
		}
		// Completes the link on release. The end component is picked under the release point and
		// ajouterLien ignores pairs it does not accept. The tool always returns to SELECTION and
		// the line state is reset.
		if (bar.getEtat().equals("LIEN")) {
			// pour choisir un autre component pour faire un
			// lien
			compSel2 = selectCompLien(e.getX(), e.getY());
			if (compSel2 != null) {
				ajouterLien(compSel1, compSel2);
				this.getInternalfrm().setModifier(true);
			}
			frm.getBar().getjBtSelection().setSelected(true);
			frm.getBar().setEtat("SELECTION");
			debutLien = false;
			Fx = 0;
			Fy = 0;
			Sx = 0;
			Sy = 0;
			repaint();
		}

	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mouseDragged(MouseEvent e) {
		if (bar.getEtat().equals("SELECTION")) {

			// Each selected object is moved so that the press offset stays under the pointer; for
			// example, pressing 12 pixels inside an event's left edge keeps that 12-pixel offset
			// while dragging.
			if (compSel != null) {
				compSel.redimentionner(e.getX() - Sx, e.getY() - Sy, compSel.getWidth(), compSel.getHeight());
				this.getInternalfrm().setModifier(true);
				scrollRectToVisible(new Rectangle(compSel.getX(), compSel.getY(), compSel.getWidth(), compSel.getHeight()));
				repaint();
			}
			if (humainSel != null) {
				humainSel.redimentionner(e.getX() - Sx, e.getY() - Sy, humainSel.getWidth(), humainSel.getHeight());
				this.getInternalfrm().setModifier(true);
				scrollRectToVisible(new Rectangle(humainSel.getX(), humainSel.getY(), humainSel.getWidth(), humainSel.getHeight()));
				repaint();
			}
			if (evtSel != null) {
				evtSel.redimentionner(e.getX() - Sx, e.getY() - Sy, evtSel.getWidth(), evtSel.getHeight());
				this.getInternalfrm().setModifier(true);
				scrollRectToVisible(new Rectangle(evtSel.getX(), evtSel.getY(), evtSel.getWidth(), evtSel.getHeight()));
				repaint();
			}
			if (opSel != null) {
				opSel.redimentionner(e.getX() - Sx, e.getY() - Sy, opSel.getWidth(), opSel.getHeight());
				// Labels follow the operation vertically. Unlike the other moves, this branch does
				// not set the modified flag.
				this.bougerEtiquetteOp(opSel);
				scrollRectToVisible(new Rectangle(opSel.getX(), opSel.getY(), opSel.getWidth(), opSel.getHeight()));
				repaint();
			}
			// A link's break point moves only while deplacelien is true, which mouseMoved sets
			// when the pointer is over that point.
			if (lienSel != null && deplacelien) {
				lienSel.redimentionnerCassure(e.getX() - Sx, e.getY() - Sy);
				this.getInternalfrm().setModifier(true);
				repaint();
			}
			if (etiquetteSel != null ) {
				etiquetteSel.redimentionner(e.getX() - Sx, e.getY()- Sy, etiquetteSel.getWidth(), etiquetteSel.getHeight());
				this.getInternalfrm().setModifier(true);
				repaint();
			}
			if (lienCommSel != null && deplacelien) {
				this.getInternalfrm().setModifier(true);
				lienCommSel.redimentionnerCassure(e.getX() - Sx, e.getY() - Sy);
				repaint();
			}
			if (commSel != null) {
				commSel.redimentionner(e.getX() - Sx, e.getY() - Sy, commSel.getWidth(), commSel.getHeight());
				scrollRectToVisible(new Rectangle(commSel.getX(), commSel.getY(), commSel.getWidth(), commSel.getHeight()));
				repaint();
				this.getInternalfrm().setModifier(true);
			}
			// Column resize applies the change since the last event and then resets Sx to the
			// current x, so deltas do not add up; for example, Sx=200 and a drag to 205 adds 5 and
			// sets Sx to 205. Content to the right and the type labels follow.
			if (acteurSel != null && redimActeur) {
				int xx=e.getX() - Sx;
				redimentionerWidthAct(acteurSel, e.getX() - Sx);
				Sx = e.getX();
				setXActeur();
				this.ajustedAllObjectWithActeur(acteurSel, xx);
				this.ajusterXEtiquetteType(listeActeur.get(0).getX(),listeActeur.get(listeActeur.size()-1).getX());
				scrollRectToVisible(new Rectangle(e.getX(), e.getY(), 15, 5));
				repaint();
			}

		}
		// In LIEN mode the current point follows the pointer so paint can redraw the temporary
		// line.
		if (bar.getEtat().equals("LIEN")) {
			Fx = e.getX();
			Fy = e.getY();
			repaint();
		}
		if (modeSelect) {
			Fx = e.getX();
			Fy = e.getY();
			repaint();
		}

	}

	public void mouseMoved(MouseEvent e) {

		// Hovering a selected link's break point arms dragging it and recomputes the offset from
		// the hover point. The comment-link check below runs afterwards and can override the
		// cursor and the flag.
		if (lienSel != null) {
			if (lienSel.isSelectedCassure(e.getX(), e.getY())) {
				this.setCursor(new Cursor(Cursor.S_RESIZE_CURSOR));
				Sx = (int) (e.getX() - lienSel.getxCassure());
				Sy = (int) (e.getY() - lienSel.getyCassure());
				deplacelien=true;
			} else {
				this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				deplacelien=false;
			}

		}
		if (lienCommSel != null) {
			if (lienCommSel.isSelectedCassure(e.getX(), e.getY())) {
				this.setCursor(new Cursor(Cursor.S_RESIZE_CURSOR));
				Sx = (int) (e.getX() - lienCommSel.getxCassure());
				Sy = (int) (e.getY() - lienCommSel.getyCassure());
				deplacelien=true;
			} else {
				this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				deplacelien=false;
			}
		}
		// Hovering the right-edge strip of the selected column arms width resizing and shows a
		// horizontal resize cursor.
		if (acteurSel != null) {
			if (isRedimentionableAct(acteurSel, e.getX(), e.getY())) {
				this.setCursor(new Cursor(Cursor.W_RESIZE_CURSOR));
				redimActeur = true;
			} else {
				this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				redimActeur = false;
			}
		}
	}

	/**
	 * @return the commSel
	 */
	public Commentaire getCommSel() {
		// The getters and setters below hand out and replace the live lists and selections
		// themselves, so changes made by a caller are seen by paint and the mouse handlers.
		return commSel;
	}

	/**
	 * @return the evtSel
	 */
	public Evenement getEvtSel() {
		return evtSel;
	}

	/**
	 * @return the opSel
	 */
	public Operation getOpSel() {
		return opSel;
	}

	/**
	 * @return the compSel
	 */
	public ComposantMct getCompSel() {
		return compSel;
	}

	/**
	 * @return the frm
	 */
	public Jmct getFrm() {
		return frm;
	}

	/**
	 * @return the lienCommSel
	 */
	public LienCommentaire getLienCommSel() {
		return lienCommSel;
	}

	/**
	 * @return the lienSel
	 */
	public Lien getLienSel() {
		return lienSel;
	}

	/**
	 * @return the listeCommentaire
	 */
	public ArrayList<Commentaire> getListeCommentaire() {
		return listeCommentaire;
	}

	/**
	 * @return the listeExtrat
	 */
	public ArrayList<ComposantMct> getListeExtrat() {
		return listeExtrat;
	}

	/**
	 * @return the listeLien
	 */
	public ArrayList<Lien> getListeLien() {
		return listeLien;
	}

	/**
	 * @return the listeLienCommentaire
	 */
	public ArrayList<LienCommentaire> getListeLienCommentaire() {
		return listeLienCommentaire;
	}

	/**
	 * @param listeCommentaire
	 *            the listeCommentaire to set
	 */
	public void setListeCommentaire(ArrayList<Commentaire> listeCommentaire) {
		this.listeCommentaire = listeCommentaire;
	}

	/**
	 * @param listeEvenement
	 *            the listeEvenement to set
	 */
	public void setListeEvenement(ArrayList<Evenement> listeEvenement) {
		this.listeEvenement = listeEvenement;
	}

	/**
	 * @param listeExtrat
	 *            the listeExtrat to set
	 */
	public void setListeExtrat(ArrayList<ComposantMct> listeExtrat) {
		this.listeExtrat = listeExtrat;
	}

	/**
	 * @param listeLien
	 *            the listeLien to set
	 */
	public void setListeLien(ArrayList<Lien> listeLien) {
		this.listeLien = listeLien;
	}

	/**
	 * @param listeLienCommentaire
	 *            the listeLienCommentaire to set
	 */
	public void setListeLienCommentaire(ArrayList<LienCommentaire> listeLienCommentaire) {
		this.listeLienCommentaire = listeLienCommentaire;
	}

	/**
	 * @param listeOperation
	 *            the listeOperation to set
	 */
	public void setListeOperation(ArrayList<Operation> listeOperation) {
		this.listeOperation = listeOperation;
	}

	/**
	 * @return the acteurSel
	 */
	public Acteur getActeurSel() {
		return acteurSel;
	}

	
	/**
	 * @return the etiquetteSel
	 */
	public Etiquette getEtiquetteSel() {
		return etiquetteSel;
	}

	/**
	 * @return the listeActeur
	 */
	public ArrayList<Acteur> getListeActeur() {
		return listeActeur;
	}
	/**
	 * @return the listeEtiquete
	 */
	public ArrayList<Etiquette> getListeEtiquete() {
		return listeEtiquete;
	}

	/**
	 * @param listeActeur
	 *            the listeActeur to set
	 */
	public void setListeActeur(ArrayList<Acteur> listeActeur) {
		this.listeActeur = listeActeur;
	}
	/**
	 * @param listeEtiquete
	 *            the listeEtiquete to set
	 */
	public void setListeEtiquete(ArrayList<Etiquette> listeEtiquete) {
		this.listeEtiquete = listeEtiquete;
	}
	/***********************************************************
	 *                                                         *
	 *         implement operation copier                      *
	 *  ***********************************************************/
	private EtiquettePeriode trouverEtiquettePeriode(Operation op){
		// Finds the period label of an operation by identity in the page's own label list; returns
		// null if it has none.
		for(int i=0 ;i<listeEtiquete.size();i++){
			if((op==listeEtiquete.get(i).getOperation())&&(listeEtiquete.get(i)instanceof EtiquettePeriode)){
				return (EtiquettePeriode)listeEtiquete.get(i);
			}
		}
		return null;
	}
	private EtiquetteType trouverEtiquetteType(Operation op){
		for(int i=0 ;i<listeEtiquete.size();i++){
			if((op==listeEtiquete.get(i).getOperation())&&(listeEtiquete.get(i)instanceof EtiquetteType)){
				return (EtiquetteType)listeEtiquete.get(i);
			}
		}
		return null;
	}
	/**
	 * Same search in a copy buffer, where the labels are stored beside their operations as plain
	 * components.
	 */
	private EtiquettePeriode trouverEtiquettePeriode(ArrayList<ComposantMct> liste,Operation op){
		for(int i=0 ;i<liste.size();i++){
			if((liste.get(i)instanceof EtiquettePeriode)&&(op==((EtiquettePeriode)liste.get(i)).getOperation())){
				return (EtiquettePeriode)liste.get(i);
			}
		}
		return null;
	}
	private EtiquetteType trouverEtiquetteType(ArrayList<ComposantMct> liste,Operation op){
		for(int i=0 ;i<liste.size();i++){
			if((liste.get(i)instanceof EtiquetteType)&&(op==((EtiquetteType)liste.get(i)).getOperation())){
				return (EtiquetteType)liste.get(i);
			}
		}
		return null;
	}
	/**
	 * Recursively clones a rule and its nested rules, shifted by 5 pixels, into the list lr. These
	 * nested clones are not put in the correspondence map.
	 */
	private void copierSousRegle(ArrayList<Regle> lr,Regle r){
		if(r==null)return;
		
		Regle nwR=new Regle(r.getX()+5, r.getY()+5, r.getWidth(),r.getHeight());
		nwR.setNom(r.getNom());
		nwR.setClCadreRegle(r.getClCadreRegle());
		nwR.setClFondRegle(r.getClFondRegle());
		nwR.setClStringRegle(r.getClStringRegle());
		lr.add(nwR);
		ArrayList<Regle> lreg=new ArrayList<Regle>();
		nwR.setListeRegle(lreg);
		for(int i=0;i<r.getListeRegle().size();i++){
			copierSousRegle(lreg, r.getListeRegle().get(i));
		}
		
	}
	private Regle copierRegle(Regle r){
		if(r==null)return null;
		
		Regle nwR=new Regle(r.getX()+5, r.getY()+5, r.getWidth(),r.getHeight());
		// Top-level rule clones are recorded in the correspondence map so links ending on the
		// original rule can be rebuilt on the clone.
		frm.getListeCorrespondant().put(r, nwR);
		nwR.setNom(r.getNom());
		nwR.setClCadreRegle(r.getClCadreRegle());
		nwR.setClFondRegle(r.getClFondRegle());
		nwR.setClStringRegle(r.getClStringRegle());
		
		ArrayList<Regle> lreg=new ArrayList<Regle>();
		nwR.setListeRegle(lreg);
		for(int i=0;i<r.getListeRegle().size();i++){
			copierSousRegle(lreg, r.getListeRegle().get(i));
		}
		return nwR;
		
	}
	private Operation copierOperation(Operation op){
		if(op==null)return null;
		
		// The clone is offset by 5 pixels and built through the operation constructor, which
		// supplies its own task, synchronisation and root rule. Names, colours and flags are then
		// copied onto those parts.
		Operation nop=new Operation(op.getX()+5, op.getY()+5, op.getWidth(), op.getHeight());
		nop.setNom(op.getNom());
		nop.getTache().setNom(op.getTache().getNom());
		nop.getSync().setNom(op.getSync().getNom());
		// The synchronisation mapping lets copierLien rebuild event links that ended on the
		// original operation's synchronisation.
		frm.getListeCorrespondant().put(op.getSync(), nop.getSync());
		Regle r=op.getRegle();
		// Each child rule of the root rule is cloned with its whole subtree and added under the
		// clone's root rule.
		for(int i=0;i<r.getListeRegle().size();i++){
			nop.getRegle().getListeRegle().add(copierRegle(r.getListeRegle().get(i)));
		}
	
		
		nop.setClCadreRegle(op.getClCadreRegle());
		nop.setClFondRegle(op.getClFondRegle());
		nop.setClStringRegle(op.getClStringRegle());
		
		nop.getSync().setClCadreSync(op.getSync().getClCadreSync());
		nop.getSync().setClFondSync(op.getSync().getClFondSync());
		nop.getSync().setClStringSync(op.getSync().getClStringSync());
		
		nop.getTache().setClCadreOp(op.getTache().getClCadreOp());
		nop.getTache().setClCadreTache(op.getTache().getClCadreTache());
		nop.getTache().setClFondOp(op.getTache().getClFondOp());
		nop.getTache().setClFondTache(op.getTache().getClFondTache());
		nop.getTache().setClStringOp(op.getTache().getClStringOp());
		nop.getTache().setClStringTache(op.getTache().getClStringTache());
		

		
		nop.getTache().setOmbre(op.getTache().isOmbre());
		nop.getTache().setDegradee(op.getTache().isDegradee());
		nop.getSync().setOmbre(op.getSync().isOmbre());
		nop.getSync().setDegradee(op.getSync().isDegradee());
		nop.setOmbre(op.isOmbre());
		nop.setDegradee(op.isDegradee());
		nop.getTache().setAfficheDetail(op.getTache().isAfficheDetail());
		
		nop.getTache().setNomSauvegarde(op.getTache().getNomSauvegarde());
		
		return nop;
		
	}
	private Evenement copierEvent(Evenement ev){
		// Copies position (plus 5 pixels), size, name and style; links are rebuilt separately
		// through the correspondence map.
		Evenement nEv=new Evenement(ev.getX()+5, ev.getY()+5, ev.getWidth(), ev.getHeight());
		nEv.setNom(ev.getNom());
		
		nEv.setClCadreEven(ev.getClCadreEven());
		nEv.setClFondEven(ev.getClFondEven());
		nEv.setClStringEven(ev.getClStringEven());
		nEv.setOmbre(ev.isOmbre());
		nEv.setDegradee(ev.isDegradee());
		
		return nEv;
	}
	private Commentaire copierCommentaire(Commentaire cmt){
		Commentaire ncmt=new Commentaire(cmt.getX()+5,cmt.getY()+5,cmt.getWidth(),cmt.getHeight());
		ncmt.setNom(cmt.getNom());
		
		ncmt.setClCadre(cmt.getClCadre());
		ncmt.setClFond(cmt.getClFond());
		ncmt.setClString(cmt.getClString());
		ncmt.setOmbre(cmt.isOmbre());
		ncmt.setDegradee(cmt.isDegradee());
		
		return ncmt;
		}
	private PostIt copierPostIt(PostIt cmt){
		PostIt ncmt=new PostIt(cmt.getX()+5,cmt.getY()+5,cmt.getWidth(),cmt.getHeight());
		ncmt.setNom(cmt.getNom());
		
		ncmt.setClCadre(cmt.getClCadre());
		ncmt.setClFond(cmt.getClFond());
		ncmt.setClString(cmt.getClString());
		ncmt.setOmbre(cmt.isOmbre());
		ncmt.setDegradee(cmt.isDegradee());
		
		return ncmt;
		}
	private ComposantMct copierExtra(ComposantMct comp){
       ComposantMct nc=null;
       // The checks run in sequence and a later matching type overwrites nc. Only Rapport and
       // Humain keep their size, and a component of any other type gives null.
       if(comp instanceof BDD){
   		nc=new BDD(comp.getX()+5,comp.getY()+5);
   	}
   	if(comp instanceof Courrier){
   		nc=new Courrier(comp.getX()+5,comp.getY()+5);
   	}
   	if(comp instanceof Document){
   		nc=new Document(comp.getX()+5,comp.getY()+5);
   	}
   	if(comp instanceof Dossier){
   		nc=new Dossier(comp.getX()+5,comp.getY()+5);
   	}
   	if(comp instanceof EMail){
   		nc=new EMail(comp.getX()+5,comp.getY()+5);
   	}
   	if(comp instanceof Rapport){
   		nc=new Rapport(comp.getX()+5,comp.getY()+5,comp.getWidth(),comp.getHeight());
   	}
   	if(comp instanceof ReseauLocal){
   		nc=new ReseauLocal(comp.getX()+5,comp.getY()+5);
   	}
   	if(comp instanceof TelPortable){
   		nc=new TelPortable(comp.getX()+5,comp.getY()+5);
   	}
   	if(comp instanceof Telephone){
   		nc=new Telephone(comp.getX()+5,comp.getY()+5);
   	}
   	if(comp instanceof Fax){
   		nc=new Fax(comp.getX()+5,comp.getY()+5);
   	}
   	if(comp instanceof Humain){
   		nc=new Humain(comp.getX()+5,comp.getY()+5,comp.getWidth(),comp.getHeight());
   	}
       
		return nc;
	}
	private LienCommentaire copierLienCommentaire(LienCommentaire lc){
		// Both ends must already have clones in the map, or null is returned, so a comment link is
		// copied only when both of its ends were copied too.
		ComposantMct cmt=frm.getListeCorrespondant().get(lc.getCommentaire());
		ComposantMct comp=frm.getListeCorrespondant().get(lc.getComposant());
		if((cmt==null)||(comp==null))return null;
				
		return new LienCommentaire(comp,(Commentaire)cmt);
	}
	private Lien copierLien(Lien l) {
		
		Lien nl=null;
		// The rule end may be an Acteur, a Regle or a Synchro clone, and the matching Lien
		// constructor is chosen by its type. The other end is assumed to be an event. Null is
		// returned when either end has no clone.
		ComposantMct comp=frm.getListeCorrespondant().get(l.getRegle());
		ComposantMct ev=frm.getListeCorrespondant().get(l.getRelation());
		if((ev==null)||(comp==null))return null;
				if(comp instanceof Acteur){
					nl= new Lien((Acteur)comp,(Evenement)ev);
				}
				if(comp instanceof Regle){
					nl= new Lien((Regle)comp,(Evenement)ev);
				}
				if(comp instanceof Synchro){
					nl= new Lien((Synchro)comp,(Evenement)ev);
				}
		return nl;
	}

	/**
	 * Expects each selected operation to have both labels, as insererEtiqutteOp guarantees; both
	 * are cloned 5 pixels down and right, and each original-to-clone pair is recorded for link
	 * copying.
	 */
	private void copierListeOperation(){
		for(int i=0;i<listeOperation.size();i++){
			if (listeOperation.get(i).isSelected()){
				Operation op=copierOperation(listeOperation.get(i));
				EtiquettePeriode etp=trouverEtiquettePeriode(listeOperation.get(i)) ;
				EtiquetteType ett=trouverEtiquetteType(listeOperation.get(i)) ;
				EtiquettePeriode etpc=new EtiquettePeriode(etp.getX()+5, etp.getY()+5, etp.getWidth(), etp.getHeight(), op);
				EtiquetteType ettc=new EtiquetteType(ett.getX()+5, ett.getY()+5, ett.getWidth(), ett.getHeight(), op);
				etpc.setNom(etp.getNom());
				ettc.setNom(ett.getNom());
				
				frm.getListeCopie().add(op);
				frm.getListeCopie().add(etpc);
				frm.getListeCopie().add(ettc);
				frm.getListeCorrespondant().put(listeOperation.get(i), op);
				frm.getListeCorrespondant().put(etp, etpc);
				frm.getListeCorrespondant().put(ett, ettc);
			}
		}
	}
	private void copierListeEvent(){
		for(int i=0;i<listeEvenement.size();i++){
			if (listeEvenement.get(i).isSelected()){
				Evenement ev=copierEvent(listeEvenement.get(i));
				frm.getListeCopie().add(ev);
				frm.getListeCorrespondant().put(listeEvenement.get(i), ev);
			}
		}
	}

	private void copierListeExtra(){
		for(int i=0;i<listeExtrat.size();i++){
			if (listeExtrat.get(i).isSelected()){
				ComposantMct cp=copierExtra(listeExtrat.get(i));
				frm.getListeCopie().add(cp);
				frm.getListeCorrespondant().put(listeExtrat.get(i), cp);
			}
		}
	}
	private void copierListeCommentaire(){
		for(int i=0;i<listeCommentaire.size();i++){
			if (listeCommentaire.get(i).isSelected()){
				ComposantMct cp;
				if(listeCommentaire.get(i)instanceof PostIt){
					cp=copierPostIt((PostIt)listeCommentaire.get(i));
					
				}
				else
				{
					cp=copierCommentaire(listeCommentaire.get(i));
				}
				frm.getListeCopie().add(cp);
				frm.getListeCorrespondant().put(listeCommentaire.get(i), cp);
			}
		}
	}
	/**
	 * Runs after all shapes are copied, so every end that was copied is already in the
	 * correspondence map.
	 */
	private void copierListeLienCommeantaire(){
		for(int i=0;i<listeLienCommentaire.size();i++){
			if (listeLienCommentaire.get(i).isSelected()){
				LienCommentaire cp=copierLienCommentaire(listeLienCommentaire.get(i));
				if(cp!=null)frm.getListeCopieLienCommentaire().add(cp);
				
			}
		}
	}
	private void copierListeLien(){
		for(int i=0;i<listeLien.size();i++){
			if (listeLien.get(i).isSelected()){
				Lien cp=copierLien(listeLien.get(i));
				if(cp!=null)frm.getListeCopieLien().add(cp);
		}
	}
}
	/**
	 * indique si au moins un element copiable est selectionne
	 * @return boolean
	 */
	private boolean isPossibleCopier() {
		// Only operations, events, extras and comments count, so a selection made of links alone
		// copies nothing.
		for(int i=0;i<listeOperation.size();i++){
			if (listeOperation.get(i).isSelected()){
				return true;
			}
		}
		for(int i=0;i<listeEvenement.size();i++){
			if (listeEvenement.get(i).isSelected()){
				return true;
			}
		}
		for(int i=0;i<listeExtrat.size();i++){
			if (listeExtrat.get(i).isSelected()){
				return true;
			}
		}
		for(int i=0;i<listeCommentaire.size();i++){
			if (listeCommentaire.get(i).isSelected()){
				return true;
			}
		}
			return false;
	}
	/**
	 * Order matters: the old buffers are cleared, then shapes are cloned and mapped, and links
	 * come last, since they are rebuilt from the correspondence map filled by the shape copies.
	 */
	public void copierElement(){
		if(! this.isPossibleCopier())return ;
		frm.effacerComposantCopie();
		this.copierListeOperation();
		this.copierListeEvent();
		this.copierListeExtra();
		this.copierListeCommentaire();
		this.copierListeLienCommeantaire();
		this.copierListeLien();
	}
	/**
	 * Clones the current copy buffer into fresh buffers, so each later paste receives new objects
	 * shifted another 5 pixels. The old buffers are kept locally while new empty ones and a
	 * cleared map are installed.
	 */
	public void copierElementDejaCopie(){
		ArrayList<ComposantMct> listeCopier=frm.getListeCopie();
		ArrayList<Lien> listeLienCopier=frm.getListeCopieLien();
		ArrayList<LienCommentaire> listeLienCommentaireCopier=frm.getListeCopieLienCommentaire();
		
		frm.setListeCopieLien(new ArrayList<Lien>());
		frm.setListeCopieLienCommentaire(new ArrayList<LienCommentaire>());
		frm.setListeCopie(new ArrayList<ComposantMct>());
		frm.getListeCorrespondant().clear();
		Operation op;Evenement ev;EtiquettePeriode etp;EtiquetteType ett;
		EtiquettePeriode etpc;EtiquetteType ettc;ComposantMct ev1;Commentaire c2;
		for(int i=0;i<listeCopier.size();i++){
			if(listeCopier.get(i)instanceof Operation){
				op=copierOperation((Operation)listeCopier.get(i));
				// The operation's labels are looked up in the old buffer, where
				// copierListeOperation placed them next to the operation.
				etp=trouverEtiquettePeriode(listeCopier,(Operation)listeCopier.get(i));
				ett=trouverEtiquetteType(listeCopier,(Operation)listeCopier.get(i));
				etpc=new EtiquettePeriode(etp.getX()+5, etp.getY()+5, etp.getWidth(), etp.getHeight(), op);
				ettc=new EtiquetteType(ett.getX()+5, ett.getY()+5, ett.getWidth(), ett.getHeight(), op);
				etpc.setNom(etp.getNom());
				ettc.setNom(ett.getNom());
				
				frm.getListeCopie().add(op);
				frm.getListeCorrespondant().put(listeCopier.get(i), op);
				frm.getListeCopie().add(etpc);
				frm.getListeCopie().add(ettc);
				frm.getListeCorrespondant().put(etp, etpc);
				frm.getListeCorrespondant().put(ett, ettc);
			}
			if(listeCopier.get(i)instanceof Evenement){
				ev=copierEvent((Evenement)listeCopier.get(i));
				frm.getListeCopie().add(ev);
				frm.getListeCorrespondant().put(listeCopier.get(i), ev);
			}
			// Every buffer entry passes this instanceof test, but copierExtra returns null for
			// anything that is not an extra shape, so only extras are added in this branch and
			// labels are cloned only through their operation.
			if(listeCopier.get(i)instanceof ComposantMct){
				ev1=copierExtra(listeCopier.get(i));
				if(ev1!=null){
				frm.getListeCopie().add(ev1);
				frm.getListeCorrespondant().put(listeCopier.get(i), ev1);
				}
			}
		
			if(listeCopier.get(i)instanceof Commentaire){
				if(listeCopier.get(i) instanceof PostIt){
					c2=copierPostIt((PostIt)listeCopier.get(i));
					
					frm.getListeCopie().add(c2);
					frm.getListeCorrespondant().put(listeCopier.get(i), c2);
				
				}else{
				c2=copierCommentaire((Commentaire)listeCopier.get(i));
				frm.getListeCopie().add(c2);
				frm.getListeCorrespondant().put(listeCopier.get(i), c2);
				}
			}
	}
		// Links are rebuilt only after every shape is cloned, using the correspondence map just
		// refilled from the old buffer's objects.
		for(int i=0;i<listeLienCopier.size();i++){
			frm.getListeCopieLien().add(copierLien(listeLienCopier.get(i)));
		}
		for(int i=0;i<listeLienCommentaireCopier.size();i++){
			frm.getListeCopieLienCommentaire().add(copierLienCommentaire(listeLienCommentaireCopier.get(i)));
			}
		}
	
}
