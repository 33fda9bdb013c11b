/*
 * Checks the editing dialogs of the MOT page without showing them: each dialog is built through
 * edt, its fields are found by type and index with trouver and filled inside faire, then "OK",
 * "Annuler" or another button is clicked. The assertions read the model objects (operation, rules,
 * events, columns, comments, labels, links) and the frame's tree nodes, to show that OK copies the
 * edits into the model and that Annuler leaves the model as it was. page() gives each test a new
 * application with one operation and one event already placed.
 */
package formes;

import static ihm.Ui.*;
import static org.junit.jupiter.api.Assertions.*;

import ihm.Jmct;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import jmct.Acteur;
import jmct.Commentaire;
import jmct.Etiquette;
import jmct.Evenement;
import jmct.Lien;
import jmct.LienCommentaire;
import jmct.Operation;
import jmct.PostIt;
import jmct.Regle;

import org.junit.jupiter.api.Test;

/** Les dialogues d'edition, construits sans etre montres : champs remplis, puis OK ou Annuler. */
class FormesTest {

    /** une page avec une operation en (200, 200) et un evenement en (220, 400) */
    private static Jmct page() throws Exception {
        // The operation is placed before the event, so index 0 of each list is the element placed
        // here.
        Jmct frm = demarrer();
        poser(frm, "OPERATION", 200, 200);
        poser(frm, "EVENEMENT", 220, 400);
        return frm;
    }

    /**
     * Fills the first text area of any editing dialog and confirms it, for dialogs whose whole
     * content is one text.
     */
    private static void texte(FormeEdition f, String s) throws Exception {
        faire(() -> trouver(f, JTextArea.class, 0).setText(s));
        cliquer(f, "OK");
    }

    @Test
    void formeOperationChangeNomSynchroDetailEtAjouteUneRegle() throws Exception {
        Jmct frm = page();
        PageMOT page = frm.getPage();
        Operation op = page.getListeOperation().get(0);
        FormeOperation f = edt(() -> new FormeOperation(frm, false, op, page));
        faire(() -> {
            // Field 0 is the name, field 1 the sync label, the text area the task, the check box
            // shows the task detail, and field 2 the name of a new rule.
            trouver(f, JTextField.class, 0).setText("Valider");
            trouver(f, JTextField.class, 1).setText("OU");
            trouver(f, JTextArea.class, 0).setText("contrôler\nsigner");
            trouver(f, JCheckBox.class, 0).setSelected(true);
            trouver(f, JTextField.class, 2).setText("Si accord");
        });
        // "Ajouter" adds the rule from field 2 after the default "Toujours" rule, which is why two
        // rules are expected below.
        cliquer(f, "Ajouter");
        cliquer(f, "OK");
        assertEquals("Valider", op.getNom());
        assertEquals("OU", op.getSync().getNom());
        assertEquals("contrôler\nsigner", op.getTache().getNomSauvegarde());
        assertTrue(op.getTache().isAfficheDetail());
        assertEquals(2, op.getRegle().getListeRegle().size());
        assertEquals("Toujours", op.getRegle().getListeRegle().get(0).getNom());
        assertEquals("Si accord", op.getRegle().getListeRegle().get(1).getNom());
        // The operation's tree node text follows the new name once OK is clicked.
        assertEquals("Valider", frm.getSelectProjet().getFrame().getOperationNode().getChildAt(0).toString());
        // After OK the dialog is no longer displayable, that is, it has been disposed.
        assertFalse(f.isDisplayable());
    }

    @Test
    void annulerLaisseLOperationInchangee() throws Exception {
        Jmct frm = page();
        PageMOT page = frm.getPage();
        Operation op = page.getListeOperation().get(0);
        // Kept to check after the cancel that the same rule object is still in place, not just an
        // equal name.
        Regle toujours = op.getRegle().getListeRegle().get(0);
        FormeOperation f = edt(() -> new FormeOperation(frm, false, op, page));
        faire(() -> {
            trouver(f, JTextField.class, 0).setText("Valider");
            // Rule 0 is selected so that "Renommer" applies the text "Jamais" to it inside the
            // dialog.
            trouver(f, JList.class, 0).setSelectedIndex(0);
            trouver(f, JTextField.class, 2).setText("Jamais");
        });
        cliquer(f, "Renommer");
        faire(() -> trouver(f, JTextField.class, 2).setText("Si refus"));
        cliquer(f, "Ajouter");
        cliquer(f, "Annuler");
        // Neither the rename, the new rule nor the new name reach the operation, so the dialog
        // holds its edits until OK.
        assertEquals("Opération", op.getNom());
        assertEquals(1, op.getRegle().getListeRegle().size());
        assertSame(toujours, op.getRegle().getListeRegle().get(0));
        assertEquals("Toujours", toujours.getNom());
        assertFalse(f.isDisplayable());
    }

    @Test
    void formeRegleRenommeLaRegleEtLuiAjouteUneSousRegle() throws Exception {
        Jmct frm = page();
        PageMOT page = frm.getPage();
        // The default rule every new operation carries.
        Regle r = page.getListeOperation().get(0).getRegle().getListeRegle().get(0);
        FormeRegle f = edt(() -> new FormeRegle(frm, false, r, page));
        faire(() -> {
            // Field 0 renames the rule and field 1 names a sub-rule that "Ajouter" appends to it.
            trouver(f, JTextField.class, 0).setText("Si accord");
            trouver(f, JTextField.class, 1).setText("partiel");
        });
        cliquer(f, "Ajouter");
        cliquer(f, "OK");
        assertEquals("Si accord", r.getNom());
        assertEquals(1, r.getListeRegle().size());
        assertEquals("partiel", r.getListeRegle().get(0).getNom());
    }

    /** une regle ajoutee par le dialogue se lie a l'evenement ; la retirer retire aussi ses liens */
    @Test
    void retirerUneRegleLieeRetireSesLiensDeLaPage() throws Exception {
        Jmct frm = page();
        PageMOT page = frm.getPage();
        Operation op = page.getListeOperation().get(0);
        Evenement ev = page.getListeEvenement().get(0);
        FormeOperation f = edt(() -> new FormeOperation(frm, false, op, page));
        faire(() -> trouver(f, JTextField.class, 2).setText("Si refus"));
        cliquer(f, "Ajouter");
        cliquer(f, "OK");
        peindre(page);
        // Index 1 is the rule just added; index 0 is the default "Toujours" rule.
        Regle r = op.getRegle().getListeRegle().get(1);
        lier(frm, r, ev);
        assertEquals(1, page.getListeLien().size());
        assertSame(r, page.getListeLien().get(0).getRegle());
        // A sub-rule of that rule, a link from it, and a link from the sync are put straight into
        // the model, so the page holds 3 links before the removal.
        Regle sous = new Regle(0, 0, 50, 20);
        faire(() -> {
            r.getListeRegle().add(sous);
            page.getListeLien().add(new Lien(sous, ev));
            page.getListeLien().add(new Lien(op.getSync(), ev));
        });

        FormeOperation g = edt(() -> new FormeOperation(frm, false, op, page));
        // Selects the "Si refus" rule at index 1 for removal.
        faire(() -> trouver(g, JList.class, 0).setSelectedIndex(1));
        cliquer(g, "Supprimer");
        cliquer(g, "OK");
        assertEquals(1, op.getRegle().getListeRegle().size());
        // Of the 3 links, those from the removed rule and from its sub-rule are gone and only the
        // sync's link remains.
        assertEquals(1, page.getListeLien().size());
        assertSame(op.getSync(), page.getListeLien().get(0).getRegle());
    }

    @Test
    void evenementEtPosteDeTravailRenommesDansLaPageEtLArbreSaufLesColonnesFixes() throws Exception {
        Jmct frm = page();
        PageMOT page = frm.getPage();
        JMCTInternalForme frame = frm.getSelectProjet().getFrame();
        Evenement ev = page.getListeEvenement().get(0);
        // The event name keeps its line break in the model.
        texte(edt(() -> new FormeEvenement(frm, false, ev, page)), "Commande\nreçue");
        assertEquals("Commande\nreçue", ev.getNom());
        // The tree node shows the same name with the line break turned into a space.
        assertEquals("Commande reçue", frame.getEvenementNode().getChildAt(0).toString());

        // Adds a work-post column; the list then holds Période, the new post and Type, so index 1
        // is the post and it is the first child of the column tree node.
        faire(page::ajouterActeurListe);
        Acteur poste = page.getListeActeur().get(1);
        texte(edt(() -> new FormeActeur(frm, false, poste, page, page.ischangerActeur(poste))), "Accueil");
        assertEquals("Accueil", poste.getNom());
        assertEquals("Accueil", frame.getActeurNode().getChildAt(0).toString());

        // Index 2 is the fixed Type column, whose dialog text is read-only, so OK leaves its name
        // as "Type".
        Acteur type = page.getListeActeur().get(2);
        FormeActeur f = edt(() -> new FormeActeur(frm, false, type, page, page.ischangerActeur(type)));
        assertFalse(trouver(f, JTextArea.class, 0).isEditable());
        cliquer(f, "OK");
        assertEquals("Type", type.getNom());
    }

    @Test
    void commentairePostItEtEtiquettesPrennentLeurTexte() throws Exception {
        Jmct frm = page();
        PageMOT page = frm.getPage();
        poser(frm, "COMMENTAIRE", 500, 300);
        poser(frm, "POSTIT", 500, 500);
        Commentaire com = page.getListeCommentaire().get(0);
        // A post-it is kept in the comment list, after the comment placed before it.
        PostIt pi = (PostIt) page.getListeCommentaire().get(1);
        // The two labels created with the operation: the period one first, then the type one.
        Etiquette periode = page.getListeEtiquete().get(0);
        Etiquette type = page.getListeEtiquete().get(1);
        texte(edt(() -> new FormeCommentaire(frm, false, com, 500, 300, page)), "à voir\navec le chef");
        texte(edt(() -> new FormePostIt(frm, false, pi)), "urgent");
        FormeEtiquettePeriode fp = edt(() -> new FormeEtiquettePeriode(frm, false, (jmct.EtiquettePeriode) periode));
        // Each label dialog opens with the label's current text, here the defaults "Date j" and
        // "Automatique".
        assertEquals("Date j", trouver(fp, JTextArea.class, 0).getText());
        texte(fp, "Date j+1");
        FormeEtiquetteType ft = edt(() -> new FormeEtiquetteType(frm, false, (jmct.EtiquetteType) type));
        assertEquals("Automatique", trouver(ft, JTextArea.class, 0).getText());
        texte(ft, "Manuelle");
        assertEquals("à voir\navec le chef", com.getNom());
        assertEquals("urgent", pi.getNom());
        assertEquals("Date j+1", periode.getNom());
        assertEquals("Manuelle", type.getNom());
    }

    @Test
    void formeLienCasseAuPointDonnePuisRedevientDroit() throws Exception {
        Jmct frm = page();
        PageMOT page = frm.getPage();
        Operation op = page.getListeOperation().get(0);
        Evenement ev = page.getListeEvenement().get(0);
        // The link is built and added directly so the dialog can be tested without going through
        // the link mode.
        Lien l = new Lien(op.getSync(), ev);
        faire(() -> page.getListeLien().add(l));
        // The dialog is given the point (300, 250); field 0 shows the sync name "ET" and field 1
        // the type of the other end.
        FormeLien f = edt(() -> new FormeLien(frm, false, 300, 250, l));
        assertEquals("ET", trouver(f, JTextField.class, 0).getText());
        assertEquals("Evenement", trouver(f, JTextField.class, 1).getText());
        // "Ligne cassée" makes the link break at the point given to the dialog.
        cliquer(f, "Ligne cassée");
        cliquer(f, "OK");
        assertTrue(l.isCassure());
        assertEquals(300, (int) l.getxCassure());
        assertEquals(250, (int) l.getyCassure());
        // "Ligne droite" removes the break and puts the break point back at the middle between the
        // sync centre and the event centre, whatever point the dialog was given.
        FormeLien g = edt(() -> new FormeLien(frm, false, 10, 10, l));
        cliquer(g, "Ligne droite");
        cliquer(g, "OK");
        assertFalse(l.isCassure());
        assertEquals((op.getSync().getCentreX() + ev.getCentreX()) / 2.0, l.getxCassure());

        poser(frm, "COMMENTAIRE", 500, 300);
        // The comment link is not added to the page; its dialog still breaks it at the given point
        // (400, 280).
        LienCommentaire lc = new LienCommentaire(op, page.getListeCommentaire().get(0));
        FormeLienCommentaire h = edt(() -> new FormeLienCommentaire(frm, false, lc, 400, 280));
        assertEquals("Commentaire", trouver(h, JTextField.class, 1).getText());
        cliquer(h, "Ligne cassée");
        cliquer(h, "OK");
        assertTrue(lc.isCassure());
        assertEquals(400, (int) lc.getxCassure());
        assertEquals(280, (int) lc.getyCassure());
    }
}
