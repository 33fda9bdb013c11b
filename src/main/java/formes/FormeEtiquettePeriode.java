package formes;

import ihm.Jmct;
import jmct.EtiquettePeriode;

/** Edits the text of an operation's label in the Période column. */
@SuppressWarnings("serial")
public class FormeEtiquettePeriode extends FormeTexte {

    public FormeEtiquettePeriode(Jmct parent, boolean modal, EtiquettePeriode etiq) {
        super(parent, modal, "Période", "Période de l'opération :", etiq, null, false);
    }
}
