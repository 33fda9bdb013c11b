package formes;

import javax.swing.JInternalFrame;

/**
 * Fenetre interne d'un document : fermable, redimensionnable, agrandissable et iconifiable.
 * La fermeture passe par la fenetre principale (Jmct.fermerMCT), qui demande d'enregistrer.
 */
@SuppressWarnings("serial")
public abstract class JMCTAbstractInternalFrame extends JInternalFrame {

    public JMCTAbstractInternalFrame() {
        super("Nouveau MOT", true, true, true, true);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setSize(800, 550);
    }
}
