/*
 * Dialog for one rule: a name field and a PanneauRegles over the rule's direct sub-rules. OK
 * renames the rule, then applies the sub-rule list with the page, so removed sub-rules lose their
 * links.
 */
package formes;

import ihm.Jmct;
import jmct.Regle;

/** Edits a rule's name and its own sub-rules. */
@SuppressWarnings("serial")
public class FormeRegle extends FormeEdition {

    private final Regle regle;

    public FormeRegle(Jmct parent, boolean modal, Regle regle, PageMOT page) {
        super(parent, modal, "Règle", page);
        this.regle = regle;
        // Creates the field and the panel. The panel reads regle, which is why regle is assigned
        // on the line before.
        initComponents();
        jTxtNom.setText(regle.getNom());
        placer(jPanRegle);
    }

    void appliquer() {
        regle.setNom(jTxtNom.getText());
        // Unlike FormeOperation, no tree refresh follows the rename.
        panneauRegles.appliquer(page);
    }

    private void initComponents() {

        jPanRegle = new javax.swing.JPanel();
        jLabNom = new javax.swing.JLabel();
        jTxtNom = new javax.swing.JTextField();
        panneauRegles = new PanneauRegles("Sous-règles", regle);

        jPanRegle.setLayout(new java.awt.BorderLayout(5, 5));
        jPanRegle.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 0, 10));
        jLabNom.setText("Nom de la règle :");
        jPanRegle.add(jLabNom, java.awt.BorderLayout.WEST);
        jPanRegle.add(jTxtNom, java.awt.BorderLayout.CENTER);
        jPanRegle.add(panneauRegles, java.awt.BorderLayout.SOUTH);

    }

    // Variables declaration - do not modify
    private javax.swing.JLabel jLabNom;
    private javax.swing.JPanel jPanRegle;
    private javax.swing.JTextField jTxtNom;
    private PanneauRegles panneauRegles;
    // End of variables declaration
}
