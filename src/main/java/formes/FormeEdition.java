package formes;

import ihm.Jmct;

/**
 * Base of the edit dialogs opened by a double-click on the page: the subclass's fields above an
 * "OK" / "Annuler" row. OK writes the fields into the element (appliquer), closes and repaints
 * the page; Annuler only closes, so the element stays as it was.
 */
@SuppressWarnings("serial")
abstract class FormeEdition extends javax.swing.JDialog {

    private final Jmct frm;
    /** Page repainted after OK; null when the caller gives none. */
    final PageMOT page;

    FormeEdition(Jmct parent, boolean modal, String titre, PageMOT page) {
        super(parent, modal);
        this.frm = parent;
        this.page = page;
        initComponents();
        setTitle(titre);
    }

    abstract void appliquer();

    /** Puts the subclass's fields above the buttons, then sizes and centres the window. */
    void placer(java.awt.Component contenu) {
        getContentPane().add(contenu, java.awt.BorderLayout.CENTER);
        pack();
        setLocationRelativeTo(getParent());
    }

    /** The explorer tree shows operation, event and workstation names: refresh it after OK. */
    void rafraichirArbre() {
        if (frm != null) frm.getExplorer().initialiserTree();
    }

    private void initComponents() {

        jPanBoutons = new javax.swing.JPanel();
        jBtOK = new javax.swing.JButton();
        jBtAnnuler = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jPanBoutons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        jBtOK.setText("OK");
        jBtOK.addActionListener(evt -> {
            appliquer();
            dispose();
            if (page != null) page.repaint();
        });
        jPanBoutons.add(jBtOK);

        jBtAnnuler.setText("Annuler");
        jBtAnnuler.addActionListener(evt -> dispose());
        jPanBoutons.add(jBtAnnuler);

        getContentPane().add(jPanBoutons, java.awt.BorderLayout.SOUTH);
    }

    // Variables declaration - do not modify
    private javax.swing.JButton jBtAnnuler;
    private javax.swing.JButton jBtOK;
    private javax.swing.JPanel jPanBoutons;
    // End of variables declaration
}
