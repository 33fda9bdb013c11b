/*
 * Edit dialog for a comment's dashed link: FormeLien builds the fields and radio buttons, and this
 * subclass keeps the LienCommentaire that OK changes.
 */
package formes;

import ihm.Jmct;
import jmct.LienCommentaire;

/** FormeLien for the dashed link between a comment and an element. */
@SuppressWarnings("serial")
public class FormeLienCommentaire extends FormeLien {

    /**
     * Needed because FormeLien's own lien is never set by the constructor used here, so it stays
     * null for this dialog.
     */
    private final LienCommentaire lien;

    public FormeLienCommentaire(Jmct parent, boolean modal, LienCommentaire lien, int x, int y) {
        super(parent, modal, "Lien commentaire", x, y, lien.getComposant().getNom(), "Commentaire :", lien.getCommentaire().getNom(), lien.isCassure());
        this.lien = lien;
    }

    void appliquer() {
        if (!isCassee()) lien.setCassure(false);
        else if (!lien.isCassure()) lien.redimentionnerCassure(x, y);
    }
}
