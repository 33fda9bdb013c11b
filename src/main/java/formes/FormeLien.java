package formes;

import ihm.Jmct;
import jmct.Lien;

/**
 * Shows a link's two ends and lets the line be straight or broken. A line made broken here breaks
 * at the clicked point (x, y); one already broken keeps its break point.
 */
@SuppressWarnings("serial")
public class FormeLien extends FormeEdition {

    private Lien lien;
    /** The point double-clicked on the link. */
    final int x, y;

    public FormeLien(Jmct parent, boolean modal, int x, int y, Lien lien) {
        this(parent, modal, "Lien", x, y, lien.getRegle().getNom(), "Evénement :", lien.getRelation().getNom(), lien.isCassure());
        this.lien = lien;
    }

    /** Also builds FormeLienCommentaire, whose link is of another class. */
    FormeLien(Jmct parent, boolean modal, String titre, int x, int y, String nom1, String libelle2, String nom2, boolean cassure) {
        super(parent, modal, titre, null);
        this.x = x;
        this.y = y;
        initComponents();
        jTxtNom1.setText(nom1);
        jLabNom2.setText(libelle2);
        jTxtNom2.setText(nom2);
        (cassure ? jRbCassee : jRbDroite).setSelected(true);
        placer(jPanLien);
    }

    boolean isCassee() {
        return jRbCassee.isSelected();
    }

    void appliquer() {
        if (!isCassee()) lien.setCassure(false);
        else if (!lien.isCassure()) lien.redimentionnerCassure(x, y);
    }

    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        jPanLien = new javax.swing.JPanel();
        jLabNom1 = new javax.swing.JLabel();
        jTxtNom1 = new javax.swing.JTextField();
        jLabNom2 = new javax.swing.JLabel();
        jTxtNom2 = new javax.swing.JTextField();
        jRbDroite = new javax.swing.JRadioButton();
        jRbCassee = new javax.swing.JRadioButton();

        jPanLien.setLayout(new java.awt.GridLayout(3, 2, 5, 5));
        jPanLien.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 0, 10));

        jLabNom1.setText("Elément :");
        jPanLien.add(jLabNom1);
        jTxtNom1.setColumns(15);
        jTxtNom1.setEditable(false);
        jPanLien.add(jTxtNom1);
        jPanLien.add(jLabNom2);
        jTxtNom2.setEditable(false);
        jPanLien.add(jTxtNom2);

        buttonGroup1.add(jRbDroite);
        jRbDroite.setText("Ligne droite");
        jPanLien.add(jRbDroite);
        buttonGroup1.add(jRbCassee);
        jRbCassee.setText("Ligne cassée");
        jPanLien.add(jRbCassee);

    }

    // Variables declaration - do not modify
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JLabel jLabNom1;
    private javax.swing.JLabel jLabNom2;
    private javax.swing.JPanel jPanLien;
    private javax.swing.JRadioButton jRbCassee;
    private javax.swing.JRadioButton jRbDroite;
    private javax.swing.JTextField jTxtNom1;
    private javax.swing.JTextField jTxtNom2;
    // End of variables declaration
}
