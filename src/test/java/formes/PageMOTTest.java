/*
 * Drives the MOT page with simulated mouse input and checks the model it builds. poser places an
 * element in the given toolbar mode at a clicked point, lier joins two elements in link mode,
 * cliquer, survoler and glisser simulate click, hover and drag, and peindre draws the page so that
 * the positions used by hit tests are set. The tests cover placement, the links the page accepts,
 * hit testing inside an operation, moving and resizing, showing the task detail, deletion cascades
 * and colour restyling. Each test reads the page lists and the frame's tree nodes to check the
 * result.
 */
package formes;

import static ihm.Ui.*;
import static org.junit.jupiter.api.Assertions.*;

import Outils.Config;
import Outils.Setting;

import extraMct.*;

import ihm.Jmct;

import java.awt.Color;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;

import jmct.*;

import org.junit.jupiter.api.Test;

class PageMOTTest {

    /**
     * Returns the model object held by child i of a tree node, to compare with the page's elements
     * by identity.
     */
    private static Object objetDuNoeud(DefaultMutableTreeNode racine, int i) {
        return ((DefaultMutableTreeNode) racine.getChildAt(i)).getUserObject();
    }

    @Test
    void chaqueModePoseSonElementAuPointClique() throws Exception {
        Jmct frm = demarrer();
        PageMOT page = frm.getPage();
        JMCTInternalForme frame = frm.getSelectProjet().getFrame();
        // An operation also brings two labels, period then type, linked to it, and the toolbar
        // goes back to selection after the placement.
        poser(frm, "OPERATION", 300, 150);
        Operation op = page.getListeOperation().get(0);
        assertEquals(List.of(300, 150), List.of(op.getX(), op.getY()));
        assertEquals(2, page.getListeEtiquete().size());
        assertTrue(page.getListeEtiquete().stream().allMatch(e -> e.getOperation() == op));
        assertTrue(page.getListeEtiquete().get(0) instanceof EtiquettePeriode);
        assertTrue(page.getListeEtiquete().get(1) instanceof EtiquetteType);
        assertSame(op, objetDuNoeud(frame.getOperationNode(), 0));
        assertEquals("SELECTION", frm.getBar().getEtat());

        poser(frm, "EVENEMENT", 300, 300);
        Evenement ev = page.getListeEvenement().get(0);
        assertEquals(List.of(300, 300), List.of(ev.getX(), ev.getY()));
        assertSame(ev, objetDuNoeud(frame.getEvenementNode(), 0));

        // A LinkedHashMap keeps the order, so x goes 160, 220 and so on up to 820 for the twelfth
        // mode, each at y 450.
        Map<String, Class<?>> modes = new LinkedHashMap<>();
        modes.put("COMMENTAIRE", Commentaire.class);
        modes.put("POSTIT", PostIt.class);
        modes.put("HUMAIN", Humain.class);
        modes.put("COURRIER", Courrier.class);
        modes.put("DOCUMENT", Document.class);
        modes.put("DOSSIER", Dossier.class);
        modes.put("TEL", Telephone.class);
        modes.put("FAX", Fax.class);
        modes.put("TELPORTABLE", TelPortable.class);
        modes.put("RESEAU", ReseauLocal.class);
        modes.put("BDD", BDD.class);
        modes.put("MAIL", EMail.class);
        int x = 100;
        for (Map.Entry<String, Class<?>> m : modes.entrySet()) {
            x += 60;
            poser(frm, m.getKey(), x, 450);
            // Comments and post-its are checked in the comment list and every other type in the
            // extra list, which gives 2 and 10 below.
            List<? extends ComposantMct> l = Commentaire.class.isAssignableFrom(m.getValue()) ? page.getListeCommentaire()
                    : page.getListeExtrat();
            // The element just placed is the last one of its list.
            ComposantMct c = l.get(l.size() - 1);
            assertSame(m.getValue(), c.getClass(), m.getKey());
            assertEquals(List.of(x, 450), List.of(c.getX(), c.getY()), m.getKey());
        }
        assertEquals(10, page.getListeExtrat().size());
        assertEquals(2, page.getListeCommentaire().size());
        // Painting with every element type on the page checks that each one can be drawn.
        peindre(page); // chaque element se dessine
    }

    @Test
    void leBoutonActeurAjouteUnPosteAvantLaColonneType() throws Exception {
        Jmct frm = demarrer();
        PageMOT page = frm.getPage();
        poser(frm, "OPERATION", 300, 150);
        // The actor button adds a post column between the two fixed columns Période and Type.
        faire(frm.getBar().getjBtActeur()::doClick);
        List<Acteur> cols = page.getListeActeur();
        assertEquals(3, cols.size());
        assertEquals("Période", cols.get(0).getNom());
        assertEquals("Type", cols.get(2).getNom());
        assertSame(cols.get(1), objetDuNoeud(frm.getSelectProjet().getFrame().getActeurNode(), 0));
        // The new post ends exactly where Type starts, and the type label sits 10 pixels inside
        // the Type column.
        assertEquals(cols.get(1).getX() + cols.get(1).getWidth(), cols.get(2).getX());
        // l'etiquette Type de l'operation suit sa colonne
        assertEquals(cols.get(2).getX() + 10, page.getListeEtiquete().get(1).getX());
    }

    @Test
    void leModeLienNeJointQueLesPairesPermises() throws Exception {
        Jmct frm = demarrer();
        PageMOT page = frm.getPage();
        poser(frm, "OPERATION", 300, 150);
        poser(frm, "EVENEMENT", 300, 350);
        poser(frm, "EVENEMENT", 500, 350);
        poser(frm, "COMMENTAIRE", 550, 150);
        peindre(page);
        Operation op = page.getListeOperation().get(0);
        Evenement e1 = page.getListeEvenement().get(0), e2 = page.getListeEvenement().get(1);
        // The operation's default rule, used as one end of a link.
        Regle r = op.getRegle().getListeRegle().get(0);

        // Dragged from the event to the sync, the link is still stored with the sync as its rule
        // and the event as its relation.
        lier(frm, e1, op.getSync());
        assertEquals(1, page.getListeLien().size());
        assertSame(op.getSync(), page.getListeLien().get(0).getRegle());
        assertSame(e1, page.getListeLien().get(0).getRelation());

        lier(frm, r, e2);
        assertEquals(2, page.getListeLien().size());
        assertSame(r, page.getListeLien().get(1).getRegle());
        assertSame(e2, page.getListeLien().get(1).getRelation());

        // A comment joined to an event goes to the comment link list, not the link list.
        lier(frm, page.getListeCommentaire().get(0), e2);
        assertEquals(1, page.getListeLienCommentaire().size());
        assertSame(e2, page.getListeLienCommentaire().get(0).getComposant());
        assertSame(page.getListeCommentaire().get(0), page.getListeLienCommentaire().get(0).getCommentaire());

        // An event to itself, the task to its own sync, and an event to another event are refused,
        // so both counts stay as they were and the mode returns to selection.
        lier(frm, e1, e1);
        lier(frm, op.getTache(), op.getSync());
        lier(frm, e1, e2);
        assertEquals(2, page.getListeLien().size());
        assertEquals(1, page.getListeLienCommentaire().size());
        assertEquals("SELECTION", frm.getBar().getEtat());
    }

    @Test
    void leTestDePositionDUneOperationDesigneSaPartie() throws Exception {
        Jmct frm = demarrer();
        PageMOT page = frm.getPage();
        poser(frm, "OPERATION", 300, 150);
        Operation op = page.getListeOperation().get(0);
        Regle mere = op.getRegle().getListeRegle().get(0);
        // The sub-rule is added at (0, 0), and the hit tests below use the centres read after
        // peindre has run.
        Regle fille = new Regle(0, 0, 10, 10);
        fille.setNom("Si OK");
        mere.getListeRegle().add(fille);
        peindre(page);

        // isSelected also records in getCompSel which part of the operation was hit: sync, task,
        // sub-rule or parent rule.
        assertTrue(op.isSelected(op.getSync().getCentreX(), op.getSync().getCentreY()));
        assertSame(op.getSync(), op.getCompSel());
        assertTrue(op.isSelected(op.getTache().getCentreX(), op.getTache().getCentreY()));
        assertSame(op.getTache(), op.getCompSel());
        assertTrue(op.isSelected(fille.getCentreX(), fille.getCentreY()));
        assertSame(fille, op.getCompSel());
        // The parent rule is hit 2 pixels below its top edge, away from its centre where the
        // sub-rule is.
        assertTrue(op.isSelected(mere.getCentreX(), mere.getY() + 2));
        assertSame(mere, op.getCompSel());
        // a cote de la synchro, plus etroite que l'operation
        assertFalse(op.isSelected(op.getX() + 2, op.getY() + 2));
        assertFalse(op.isSelected(op.getX() - 5, op.getCentreY()));
    }

    @Test
    void unClicChoisitEtGlisserDeplaceEvenementEtOperationAvecSesEtiquettes() throws Exception {
        Jmct frm = demarrer();
        PageMOT page = frm.getPage();
        poser(frm, "OPERATION", 300, 150);
        poser(frm, "EVENEMENT", 300, 350);
        peindre(page);
        Operation op = page.getListeOperation().get(0);
        Evenement ev = page.getListeEvenement().get(0);

        // A single click on one element selects it and unselects the other; selecting an operation
        // also selects its labels.
        cliquer(page, ev.getCentreX(), ev.getCentreY(), 1);
        assertTrue(ev.isSelected());
        assertFalse(op.isSelected());
        cliquer(page, op.getTache().getCentreX(), op.getTache().getCentreY(), 1);
        assertTrue(op.isSelected());
        assertFalse(ev.isSelected());
        assertTrue(page.getListeEtiquete().stream().allMatch(Etiquette::isSelected));

        // The event moves by the drag offset: from (300, 350) by (100, 50) to (400, 400).
        glisser(page, ev.getCentreX(), ev.getCentreY(), ev.getCentreX() + 100, ev.getCentreY() + 50);
        assertEquals(List.of(400, 400), List.of(ev.getX(), ev.getY()));
        int yTache = op.getTache().getY();
        // Dragging by the task moves the whole operation by (20, 200), from (300, 150) to (320,
        // 350), and its task and labels with it, so each label ends at y 350.
        glisser(page, op.getTache().getCentreX(), op.getTache().getCentreY(), op.getTache().getCentreX() + 20,
                op.getTache().getCentreY() + 200);
        assertEquals(List.of(320, 350), List.of(op.getX(), op.getY()));
        assertEquals(yTache + 200, op.getTache().getY());
        for (Etiquette e : page.getListeEtiquete()) {
            assertEquals(350, e.getY());
        }
    }

    @Test
    void lePointDeCassureDUnLienSeDeplace() throws Exception {
        Jmct frm = demarrer();
        PageMOT page = frm.getPage();
        poser(frm, "OPERATION", 300, 150);
        poser(frm, "EVENEMENT", 500, 400);
        peindre(page);
        Operation op = page.getListeOperation().get(0);
        lier(frm, page.getListeEvenement().get(0), op.getSync());
        Lien l = page.getListeLien().get(0);
        // Before any drag the break point of a straight link is read as the point to grab.
        int cx = (int) l.getxCassure(), cy = (int) l.getyCassure();
        assertFalse(l.isCassure());

        cliquer(page, cx, cy, 1);
        assertTrue(l.isSelected());
        // Hovering over the point comes before the drag, as in the column test below, where
        // hovering is also done first.
        survoler(page, cx, cy);
        glisser(page, cx, cy, cx + 60, cy - 40);
        // Dragging the point by (60, -40) breaks the link there, and the link is then hit at the
        // new point.
        assertTrue(l.isCassure());
        assertEquals(cx + 60, (int) l.getxCassure());
        assertEquals(cy - 40, (int) l.getyCassure());
        assertTrue(l.isSelected(cx + 60, cy - 40));
    }

    @Test
    void unPosteSElargitParSonBordEtPousseLesOperationsASaDroite() throws Exception {
        Jmct frm = demarrer();
        PageMOT page = frm.getPage();
        // One operation right of the future post and one at x 60, left of it.
        poser(frm, "OPERATION", 500, 300);
        poser(frm, "OPERATION", 60, 300);
        Operation droite = page.getListeOperation().get(0), gauche = page.getListeOperation().get(1);
        faire(frm.getBar().getjBtActeur()::doClick);
        peindre(page);
        Acteur poste = page.getListeActeur().get(1), type = page.getListeActeur().get(2);
        int w = poste.getWidth(), y = poste.getCentreY();

        cliquer(page, poste.getCentreX(), y, 1);
        // Grabs the post 3 pixels inside its right edge, where dragging resizes the column.
        int bord = poste.getX() + w - 3;
        survoler(page, bord, y);
        glisser(page, bord, y, bord + 40, y);
        assertEquals(w + 40, poste.getWidth());
        assertEquals(poste.getX() + poste.getWidth(), type.getX());
        // Widening by 40 shifts the right operation from 500 to 540 and leaves the left one at 60.
        assertEquals(540, droite.getX());
        assertEquals(60, gauche.getX());

        boolean avant = Setting.moveAllObject;
        // With moveAllObject off, widening by 20 more makes the post 60 wider than at the start
        // while the right operation stays at 540.
        Setting.moveAllObject = false;
        try {
            bord = poste.getX() + poste.getWidth() - 3;
            survoler(page, bord, y);
            glisser(page, bord, y, bord + 20, y);
        } finally {
            Setting.moveAllObject = avant;
        }
        assertEquals(w + 60, poste.getWidth());
        assertEquals(540, droite.getX());
    }

    @Test
    void laCaseDeLaTacheAfficheEtCacheLeDetail() throws Exception {
        Jmct frm = demarrer();
        PageMOT page = frm.getPage();
        poser(frm, "OPERATION", 300, 150);
        peindre(page);
        Operation op = page.getListeOperation().get(0);
        Tache t = op.getTache();
        // Scans the task rectangle column by column for the first point where the detail box is
        // hit, then moves 2 pixels into it.
        int h = op.getHeight(), bx = -1, by = -1;
        for (int x = t.getX(); x <= t.getX() + t.getWidth() && bx < 0; x++) {
            for (int y = t.getY(); y <= t.getY() + t.getHeight() && bx < 0; y++) {
                if (t.isSelectAfficheDetail(x, y)) {
                    bx = x + 2;
                    by = y + 2;
                }
            }
        }
        assertTrue(bx > t.getCentreX(), "case en haut a droite du bandeau");
        // A click on the task centre selects the task but leaves the detail off.
        cliquer(page, t.getCentreX(), t.getCentreY(), 1);
        assertFalse(t.isAfficheDetail());

        cliquer(page, bx, by, 1);
        assertTrue(t.isAfficheDetail());
        peindre(page);
        // With the detail shown the operation grows once painted, and hiding it gives back the
        // first height h.
        assertTrue(op.getHeight() > h);
        cliquer(page, bx, by, 1);
        assertFalse(t.isAfficheDetail());
        peindre(page);
        assertEquals(h, op.getHeight());
    }

    @Test
    void supprimerRetireLOperationAvecSesLiensSesEtiquettesEtSonNoeud() throws Exception {
        Jmct frm = demarrer();
        PageMOT page = frm.getPage();
        JMCTInternalForme frame = frm.getSelectProjet().getFrame();
        poser(frm, "OPERATION", 300, 150);
        poser(frm, "EVENEMENT", 300, 350);
        poser(frm, "EVENEMENT", 500, 350);
        poser(frm, "COMMENTAIRE", 550, 100);
        peindre(page);
        Operation op = page.getListeOperation().get(0);
        Evenement e1 = page.getListeEvenement().get(0), e2 = page.getListeEvenement().get(1);
        // Two links to the operation, one comment link to its task, and one comment link to the
        // second event.
        lier(frm, e1, op.getSync());
        lier(frm, op.getRegle().getListeRegle().get(0), e2);
        lier(frm, page.getListeCommentaire().get(0), op.getTache());
        lier(frm, page.getListeCommentaire().get(0), e2);
        assertEquals(2, page.getListeLien().size());
        assertEquals(2, page.getListeLienCommentaire().size());

        cliquer(page, op.getTache().getCentreX(), op.getTache().getCentreY(), 1);
        // Deleting the operation removes both its links, its two labels, its tree node and the
        // comment link to its task, while the comment link to e2 and both events stay.
        faire(page::supprimerSelected);
        assertTrue(page.getListeOperation().isEmpty());
        assertTrue(page.getListeLien().isEmpty());
        assertTrue(page.getListeEtiquete().isEmpty());
        assertEquals(1, page.getListeLienCommentaire().size());
        assertSame(e2, page.getListeLienCommentaire().get(0).getComposant());
        assertEquals(0, frame.getOperationNode().getChildCount());
        assertEquals(2, page.getListeEvenement().size());

        cliquer(page, e2.getCentreX(), e2.getCentreY(), 1);
        // Deleting e2 also removes the comment link to it but keeps the comment.
        faire(page::supprimerSelected);
        assertEquals(List.of(e1), page.getListeEvenement());
        assertTrue(page.getListeLienCommentaire().isEmpty());
        assertEquals(1, frame.getEvenementNode().getChildCount());
        assertSame(e1, objetDuNoeud(frame.getEvenementNode(), 0));
        assertEquals(1, page.getListeCommentaire().size());
    }

    @Test
    void setColorAllRestyleLesElementsExistantsEtLesNouveaux() throws Exception {
        // Made before the restyling, and used in the finally block to reset the parameters,
        // because the restyling also applies to elements placed later.
        Config avant = new Config();
        try {
            Jmct frm = demarrer();
            PageMOT page = frm.getPage();
            poser(frm, "EVENEMENT", 300, 350);
            poser(frm, "COMMENTAIRE", 300, 150);
            // With these two flags every event gets a gradient and no shadow, as checked below for
            // old and new elements.
            faire(() -> page.setColorAllEvenement(Color.RED, Color.BLUE, Color.GREEN, false, true));
            faire(() -> page.setColorAllCommentaire(Color.ORANGE, Color.MAGENTA, Color.CYAN, false, true));
            poser(frm, "EVENEMENT", 500, 350);
            poser(frm, "COMMENTAIRE", 500, 150);
            for (Evenement e : page.getListeEvenement()) {
                assertEquals(List.of(Color.RED, Color.BLUE, Color.GREEN), List.of(e.getClFondEven(), e.getClCadreEven(), e.getClStringEven()));
                assertTrue(e.isDegradee() && !e.isOmbre());
            }
            for (Commentaire c : page.getListeCommentaire()) {
                assertEquals(List.of(Color.ORANGE, Color.MAGENTA, Color.CYAN), List.of(c.getClFond(), c.getClCadre(), c.getClString()));
                assertTrue(c.isDegradee() && !c.isOmbre());
            }
            // With both flags off the fill is plain, so a pixel 2 below the top of the second
            // event shows pure red.
            faire(() -> page.setColorAllEvenement(Color.RED, Color.BLUE, Color.GREEN, false, false));
            Evenement e = page.getListeEvenement().get(1);
            assertEquals(Color.RED.getRGB(), peindre(page).getRGB(e.getCentreX(), e.getY() + 2));
        } finally {
            avant.initierParametre();
        }
    }
}
