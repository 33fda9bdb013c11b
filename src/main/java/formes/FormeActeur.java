package formes;

import ihm.Jmct;
import jmct.Acteur;

/** Edits a workstation's name; the Période and Type columns (changeable false) keep theirs. */
@SuppressWarnings("serial")
public class FormeActeur extends FormeTexte {

    public FormeActeur(Jmct parent, boolean modal, Acteur acteur, PageMOT page, boolean changeable) {
        super(parent, modal, "Poste de travail", "Nom du poste de travail :", acteur, page, true);
        setModifiable(changeable);
    }
}
