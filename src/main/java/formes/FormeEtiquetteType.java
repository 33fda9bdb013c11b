package formes;

import ihm.Jmct;
import jmct.EtiquetteType;

/** Edits the text of an operation's label in the Type column. */
@SuppressWarnings("serial")
public class FormeEtiquetteType extends FormeTexte {

    public FormeEtiquetteType(Jmct parent, boolean modal, EtiquetteType etiq) {
        super(parent, modal, "Type", "Type de l'opération :", etiq, null, false);
    }
}
