/*
 * Post-it text editor built on FormeTexte, with no page and arbre false, so OK skips the tree
 * refresh.
 */
package formes;

import ihm.Jmct;
import jmct.PostIt;

/** Edits a post-it's text. */
@SuppressWarnings("serial")
public class FormePostIt extends FormeTexte {

    public FormePostIt(Jmct parent, boolean modal, PostIt postIt) {
        super(parent, modal, "Post-it", "Texte du post-it :", postIt, null, false);
    }
}
