/*
 * Dialog for one Operation. It loads the operation's name, synchro name, saved task detail and
 * detail flag into fields. On OK it writes them back, hands the sub-rule edits to PanneauRegles
 * with the page, and refreshes the explorer tree. The fields are filled only after initComponents
 * has created them, and that method also builds the rules panel from the operation's root rule.
 * placer then puts the whole panel into the FormeEdition frame.
 */
package formes;

import ihm.Jmct;
import jmct.Operation;

/**
 * Edits an operation: its name, its synchro text, its task detail and whether the detail shows,
 * and its emission rules (the root rule's sub-rules).
 */
@SuppressWarnings("serial")
public class FormeOperation extends FormeEdition {

    private final Operation op;

    public FormeOperation(Jmct parent, boolean modal, Operation op, PageMOT page) {
        super(parent, modal, "Opération", page);
        this.op = op;
        // Must come after op is assigned, because initComponents reads op.getRegle(), and before
        // the setText calls, because it creates the fields they fill.
        initComponents();
        jTxtNom.setText(op.getNom());
        jTxtSync.setText(op.getSync().getNom());
        jTxtDetail.setText(op.getTache().getNomSauvegarde());
        jChkDetail.setSelected(op.getTache().isAfficheDetail());
        placer(jPanOperation);
    }

    void appliquer() {
        op.setNom(jTxtNom.getText());
        op.getSync().setNom(jTxtSync.getText());
        op.getTache().setNomSauvegarde(jTxtDetail.getText());
        op.getTache().setAfficheDetail(jChkDetail.isSelected());
        // Sub-rule additions, renames and removals made in the panel reach the operation's rule
        // only here, so a cancelled dialog leaves them unapplied.
        panneauRegles.appliquer(page);
        // Runs after the name has been written, so the explorer tree shows the new operation name.
        rafraichirArbre();
    }

    private void initComponents() {

        jPanOperation = new javax.swing.JPanel();
        jPanNoms = new javax.swing.JPanel();
        jLabNom = new javax.swing.JLabel();
        jTxtNom = new javax.swing.JTextField();
        jLabSync = new javax.swing.JLabel();
        jTxtSync = new javax.swing.JTextField();
        jPanDetail = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTxtDetail = new javax.swing.JTextArea();
        jChkDetail = new javax.swing.JCheckBox();
        // Built on the operation's root rule, whose sub-rules are the emission rules listed and
        // edited in the panel.
        panneauRegles = new PanneauRegles("Règles d'émission", op.getRegle());

        // Names go at the top, the detail area sits in the centre and takes any extra space when
        // the dialog grows, and the rules panel goes at the bottom.
        jPanOperation.setLayout(new java.awt.BorderLayout(5, 5));
        jPanOperation.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 0, 10));

        jPanNoms.setLayout(new java.awt.GridLayout(2, 2, 5, 5));
        jLabNom.setText("Nom de l'opération :");
        jPanNoms.add(jLabNom);
        jPanNoms.add(jTxtNom);
        jLabSync.setText("Synchronisation :");
        jPanNoms.add(jLabSync);
        jPanNoms.add(jTxtSync);
        jPanOperation.add(jPanNoms, java.awt.BorderLayout.NORTH);

        jPanDetail.setLayout(new java.awt.BorderLayout());
        jPanDetail.setBorder(javax.swing.BorderFactory.createTitledBorder("Détail de la tâche"));
        jTxtDetail.setColumns(25);
        jTxtDetail.setRows(4);
        jScrollPane1.setViewportView(jTxtDetail);
        jPanDetail.add(jScrollPane1, java.awt.BorderLayout.CENTER);
        jChkDetail.setText("Afficher le détail");
        jPanDetail.add(jChkDetail, java.awt.BorderLayout.SOUTH);
        jPanOperation.add(jPanDetail, java.awt.BorderLayout.CENTER);

        jPanOperation.add(panneauRegles, java.awt.BorderLayout.SOUTH);

    }

    // Variables declaration - do not modify
    private javax.swing.JCheckBox jChkDetail;
    private javax.swing.JLabel jLabNom;
    private javax.swing.JLabel jLabSync;
    private javax.swing.JPanel jPanDetail;
    private javax.swing.JPanel jPanNoms;
    private javax.swing.JPanel jPanOperation;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea jTxtDetail;
    private javax.swing.JTextField jTxtNom;
    private javax.swing.JTextField jTxtSync;
    private PanneauRegles panneauRegles;
    // End of variables declaration
}
