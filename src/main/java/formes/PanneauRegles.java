package formes;

import java.util.ArrayList;

import jmct.Regle;

/**
 * The sub-rules of a rule (for an operation, its emission rules), shared by FormeOperation and
 * FormeRegle: add (name typed in the field), rename and remove. The edits are kept here and reach
 * the rule only through appliquer, so Annuler leaves the rule unchanged.
 */
@SuppressWarnings("serial")
class PanneauRegles extends javax.swing.JPanel {

    private final Regle regle;
    /** Parallel to the list's names: the rule shown, or null for a rule added here. */
    private final ArrayList<Regle> regles;
    private final ArrayList<Regle> supprimees = new ArrayList<>();
    private final javax.swing.DefaultListModel<String> noms = new javax.swing.DefaultListModel<>();

    PanneauRegles(String titre, Regle regle) {
        this.regle = regle;
        this.regles = new ArrayList<>(regle.getListeRegle());
        for (Regle r : regles) noms.addElement(r.getNom());
        initComponents();
        setBorder(javax.swing.BorderFactory.createTitledBorder(titre));
    }

    /**
     * Removed rules lose their links (and their sub-rules' links) through the page, new rules take
     * the parent rule's colours, then the list replaces the rule's sub-rules.
     */
    void appliquer(PageMOT page) {
        for (Regle r : supprimees) page.supprimerLienRegle(r);
        ArrayList<Regle> liste = new ArrayList<>();
        for (int i = 0; i < regles.size(); i++) {
            Regle r = regles.get(i);
            if (r == null) {
                r = new Regle(0, 0, 50, 20);
                r.setClCadreRegle(regle.getClCadreRegle());
                r.setClFondRegle(regle.getClFondRegle());
                r.setClStringRegle(regle.getClStringRegle());
            }
            r.setNom(noms.get(i));
            liste.add(r);
        }
        regle.setListeRegle(liste);
    }

    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        jLstRegles = new javax.swing.JList<>(noms);
        jPanEdition = new javax.swing.JPanel();
        jTxtRegle = new javax.swing.JTextField();
        jBtAjouter = new javax.swing.JButton();
        jBtRenommer = new javax.swing.JButton();
        jBtSupprimer = new javax.swing.JButton();

        setLayout(new java.awt.BorderLayout());

        jLstRegles.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jLstRegles.setVisibleRowCount(4);
        jLstRegles.addListSelectionListener(evt -> {
            if (jLstRegles.getSelectedValue() != null) jTxtRegle.setText(jLstRegles.getSelectedValue());
        });
        jScrollPane1.setViewportView(jLstRegles);
        add(jScrollPane1, java.awt.BorderLayout.CENTER);

        jTxtRegle.setColumns(12);
        jPanEdition.add(jTxtRegle);

        jBtAjouter.setText("Ajouter");
        jBtAjouter.addActionListener(evt -> {
            if (jTxtRegle.getText().trim().isEmpty()) return;
            regles.add(null);
            noms.addElement(jTxtRegle.getText());
            jTxtRegle.setText("");
        });
        jPanEdition.add(jBtAjouter);

        jBtRenommer.setText("Renommer");
        jBtRenommer.addActionListener(evt -> {
            int i = jLstRegles.getSelectedIndex();
            if (i >= 0 && !jTxtRegle.getText().trim().isEmpty()) noms.set(i, jTxtRegle.getText());
        });
        jPanEdition.add(jBtRenommer);

        jBtSupprimer.setText("Supprimer");
        jBtSupprimer.addActionListener(evt -> {
            int i = jLstRegles.getSelectedIndex();
            if (i < 0) return;
            if (regles.get(i) != null) supprimees.add(regles.get(i));
            regles.remove(i);
            noms.remove(i);
        });
        jPanEdition.add(jBtSupprimer);

        add(jPanEdition, java.awt.BorderLayout.SOUTH);
    }

    // Variables declaration - do not modify
    private javax.swing.JButton jBtAjouter;
    private javax.swing.JButton jBtRenommer;
    private javax.swing.JButton jBtSupprimer;
    private javax.swing.JList<String> jLstRegles;
    private javax.swing.JPanel jPanEdition;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextField jTxtRegle;
    // End of variables declaration
}
