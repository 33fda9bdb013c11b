package formes;

import ihm.Jmct;
import jmct.Commentaire;

/** Edits a comment's text; x and y are the clicked point, which the dialog does not use. */
@SuppressWarnings("serial")
public class FormeCommentaire extends FormeTexte {

    public FormeCommentaire(Jmct parent, boolean modal, Commentaire com, int x, int y, PageMOT page) {
        super(parent, modal, "Commentaire", "Texte du commentaire :", com, page, false);
    }
}
