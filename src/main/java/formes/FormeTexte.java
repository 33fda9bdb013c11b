package formes;

import ihm.Jmct;
import jmct.ComposantMct;

/**
 * Base of the dialogs that edit one element's text, several lines allowed: OK writes it with
 * setNom and, for the elements the explorer lists (arbre), refreshes the tree.
 */
@SuppressWarnings("serial")
abstract class FormeTexte extends FormeEdition {

    private final ComposantMct comp;
    private final boolean arbre;

    FormeTexte(Jmct parent, boolean modal, String titre, String libelle, ComposantMct comp, PageMOT page, boolean arbre) {
        super(parent, modal, titre, page);
        this.comp = comp;
        this.arbre = arbre;
        initComponents();
        jLabNom.setText(libelle);
        jTxtNom.setText(comp.getNom());
        placer(jPanTexte);
    }

    /** False leaves the text shown but not changeable. */
    void setModifiable(boolean modifiable) {
        jTxtNom.setEditable(modifiable);
    }

    void appliquer() {
        comp.setNom(jTxtNom.getText());
        if (arbre) rafraichirArbre();
    }

    private void initComponents() {

        jPanTexte = new javax.swing.JPanel();
        jLabNom = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTxtNom = new javax.swing.JTextArea();

        jPanTexte.setLayout(new java.awt.BorderLayout(0, 5));
        jPanTexte.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 0, 10));
        jPanTexte.add(jLabNom, java.awt.BorderLayout.NORTH);

        jTxtNom.setColumns(25);
        jTxtNom.setRows(4);
        jScrollPane1.setViewportView(jTxtNom);
        jPanTexte.add(jScrollPane1, java.awt.BorderLayout.CENTER);

    }

    // Variables declaration - do not modify
    private javax.swing.JLabel jLabNom;
    private javax.swing.JPanel jPanTexte;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea jTxtNom;
    // End of variables declaration
}
