/*
 * Checks the main window: the first document and its tree branch, closing a modified document, and
 * the page popup menu for copy, paste, delete and clear. Modal dialogs are opened with invokeLater
 * so the test thread stays free to find them with dialogue and click a button. The copy tests
 * select elements by a rubber band or directly in the model, then click the popup's items in order
 * and count the elements, links and tree nodes that result.
 */
package ihm;

import static ihm.Ui.*;
import static org.junit.jupiter.api.Assertions.*;

import formes.JMCTInternalForme;
import formes.PageMOT;

import javax.swing.JPopupMenu;

import jmct.Evenement;
import jmct.Lien;
import jmct.LienCommentaire;
import jmct.Operation;

import org.junit.jupiter.api.Test;

class JmctTest {

    @Test
    void demarreAvecUnDocumentPuisNouveauMOTAjouteUneBranche() throws Exception {
        // The application starts with one document titled "Nouveau MOT"; a new MOT adds a second
        // branch, which becomes the selected frame's node.
        Jmct frm = demarrer();
        assertNotNull(frm.getBar().getBarPrincipale());
        assertEquals(1, frm.getExplorer().getRacine().getChildCount());
        assertEquals("Nouveau MOT", frm.getSelectProjet().getFrame().getTitle());
        faire(frm::nouveauMCT);
        assertEquals(2, frm.getExplorer().getRacine().getChildCount());
        assertSame(frm.getSelectProjet().getFrame().getNode(), frm.getExplorer().getRacine().getChildAt(1));
    }

    @Test
    void laCaseDeFermetureDemandeDEnregistrerUnDocumentModifie() throws Exception {
        Jmct frm = demarrer();
        JMCTInternalForme frame = frm.getSelectProjet().getFrame();
        // Marked as modified so that closing asks about saving in a modal "Fermer" dialog.
        frame.setModifier(true);
        javax.swing.SwingUtilities.invokeLater(frame::doDefaultCloseAction);
        // "Annuler" keeps the document open, with its branch still in the tree.
        cliquer(dialogue("Fermer"), "Annuler");
        assertEquals(1, frm.getExplorer().getRacine().getChildCount());
        javax.swing.SwingUtilities.invokeLater(frame::doDefaultCloseAction);
        // "Non" closes without saving: the branch goes, no project is selected, and the frame is
        // hidden.
        cliquer(dialogue("Fermer"), "Non");
        faire(() -> { });
        assertEquals(0, frm.getExplorer().getRacine().getChildCount());
        assertNull(frm.getSelectProjet());
        assertFalse(frame.isVisible());
    }

    /** une operation et un evenement lies, choisis au cadre, copies puis colles deux fois */
    @Test
    void copierCollerDeuxFoisDecaleDe5PuisDe10AvecNoeudsEtLien() throws Exception {
        Jmct frm = demarrer();
        PageMOT page = frm.getPage();
        poser(frm, "OPERATION", 200, 200);
        poser(frm, "EVENEMENT", 220, 400);
        Operation op = page.getListeOperation().get(0);
        Evenement ev = page.getListeEvenement().get(0);
        faire(() -> page.getListeLien().add(new Lien(op.getSync(), ev)));
        // A rubber band from (150, 150) to (600, 600) selects the operation, the event and the
        // link between them.
        glisser(page, 150, 150, 600, 600);
        assertTrue(op.isSelected() && ev.isSelected() && page.getListeLien().get(0).isSelected());
        JPopupMenu menu = trouver(page, JPopupMenu.class, 0);
        cliquer(menu, "Copier");
        cliquer(menu, "Coller");
        cliquer(menu, "Coller");
        assertEquals(3, page.getListeOperation().size());
        // Each paste shifts by 5 more than the last from the copied spot: the operation at 200
        // goes to 205 and then 210, and the event at 220 to 230 on the second paste.
        assertEquals(205, page.getListeOperation().get(1).getX());
        assertEquals(210, page.getListeOperation().get(2).getX());
        assertEquals(230, page.getListeEvenement().get(2).getX());
        assertEquals(3, page.getListeLien().size());
        // The third link joins the third operation's sync to the third event, so each paste
        // rebuilds the link between the copies.
        assertSame(page.getListeOperation().get(2).getSync(), page.getListeLien().get(2).getRegle());
        assertSame(page.getListeEvenement().get(2), page.getListeLien().get(2).getRelation());
        assertEquals(3, frm.getSelectProjet().getFrame().getOperationNode().getChildCount());
        assertEquals(3, frm.getSelectProjet().getFrame().getEvenementNode().getChildCount());

        // Only the latest copy is selected, so "Supprimer" removes it together with its link.
        faire(() -> {
            page.setSelectedFalseAll();
            page.getListeOperation().get(2).setSelected(true);
        });
        cliquer(menu, "Supprimer");
        assertEquals(2, page.getListeOperation().size());
        assertEquals(2, page.getListeLien().size());
        // "Tout effacer" empties the page lists and the operation tree node.
        cliquer(menu, "Tout effacer");
        assertTrue(page.getListeOperation().isEmpty() && page.getListeLien().isEmpty());
        assertEquals(0, frm.getSelectProjet().getFrame().getOperationNode().getChildCount());
    }

    /** un lien ou un lien de commentaire choisi sans l'une de ses extremites n'est pas copie, et les collages suivants marchent */
    @Test
    void collerApresUnLienChoisiSansSonEvenement() throws Exception {
        Jmct frm = demarrer();
        PageMOT page = frm.getPage();
        poser(frm, "OPERATION", 200, 200);
        poser(frm, "EVENEMENT", 220, 400);
        poser(frm, "COMMENTAIRE", 500, 150);
        Operation op = page.getListeOperation().get(0);
        Lien l = new Lien(op.getSync(), page.getListeEvenement().get(0));
        LienCommentaire lc = new LienCommentaire(op, page.getListeCommentaire().get(0));
        // The operation is selected along with a link and a comment link, but the event and the
        // comment at their other ends are not.
        faire(() -> {
            page.setSelectedFalseAll();
            page.getListeLien().add(l);
            page.getListeLienCommentaire().add(lc);
            op.setSelected(true);
            l.setSelected(true);
            lc.setSelected(true);
        });
        JPopupMenu menu = trouver(page, JPopupMenu.class, 0);
        cliquer(menu, "Copier");
        cliquer(menu, "Coller");
        cliquer(menu, "Coller");
        // Both pastes copy the operation, while the half-selected links are not copied, so the
        // link counts stay at 1.
        assertEquals(3, page.getListeOperation().size());
        assertEquals(1, page.getListeLien().size());
        assertEquals(1, page.getListeLienCommentaire().size());
    }
}
