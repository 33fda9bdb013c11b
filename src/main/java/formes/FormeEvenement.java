/*
 * Event name editor: hands the event, its page and a fixed title and prompt to FormeTexte.
 */
package formes;

import ihm.Jmct;
import jmct.Evenement;

/** Edits an event's name. */
@SuppressWarnings("serial")
public class FormeEvenement extends FormeTexte {

    public FormeEvenement(Jmct parent, boolean modal, Evenement evt, PageMOT page) {
        super(parent, modal, "Evénement", "Nom de l'événement :", evt, page, true);
    }
}
