/*
 * Non-resizable dialog showing a bold title with an icon and two address lines, stacked in a grid,
 * with a Fermer button that disposes of it.
 */
package formes;

import ihm.Jmct;

/**
 * "Informations sur le site" : adresses du site de l'éditeur et du support.
 */
public class FormeInformationSite extends javax.swing.JDialog {

    /**
     * Creates new form FormeInformationSite
     */
    public FormeInformationSite(Jmct parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Centred after pack so that the final size is known.
        setLocationRelativeTo(parent);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanInfos = new javax.swing.JPanel();
        jLabTitre = new javax.swing.JLabel();
        jLabSite = new javax.swing.JLabel();
        jLabSupport = new javax.swing.JLabel();
        jPanBoutons = new javax.swing.JPanel();
        jBtFermer = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Informations sur le site");
        setResizable(false);
        // Gaps of 10 pixels separate the info grid from the button row, inside a 10-pixel empty
        // border.
        getContentPane().setLayout(new java.awt.BorderLayout(10, 10));
        ((javax.swing.JComponent) getContentPane()).setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));

        // Three rows and one column: a fourth label would make GridLayout switch to two columns,
        // since the column count becomes (4 + 3 - 1) / 3 = 2.
        jPanInfos.setLayout(new java.awt.GridLayout(3, 1, 5, 5));

        // The leading slash resolves the image from the classpath root; it must be packaged there
        // for the dialog to build.
        jLabTitre.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/informations.png"))); // NOI18N
        jLabTitre.setText("JMOT 0.2.1 : éditeur de MOT");
        // deriveFont keeps the label's family and size and only makes it bold.
        jLabTitre.setFont(jLabTitre.getFont().deriveFont(java.awt.Font.BOLD));
        jPanInfos.add(jLabTitre);

        jLabSite.setText("Site : http://www.editeur-logiciel.example");
        jPanInfos.add(jLabSite);

        jLabSupport.setText("Support : support@editeur-logiciel.example");
        jPanInfos.add(jLabSupport);

        getContentPane().add(jPanInfos, java.awt.BorderLayout.CENTER);

        jBtFermer.setText("Fermer");
        jBtFermer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtFermerActionPerformed(evt);
            }
        });
        jPanBoutons.add(jBtFermer);

        getContentPane().add(jPanBoutons, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Same effect as the window's close box, which DISPOSE_ON_CLOSE also turns into dispose.
     */
    private void jBtFermerActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtFermerActionPerformed
        dispose();
    }//GEN-LAST:event_jBtFermerActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jBtFermer;
    private javax.swing.JLabel jLabSite;
    private javax.swing.JLabel jLabSupport;
    private javax.swing.JLabel jLabTitre;
    private javax.swing.JPanel jPanBoutons;
    private javax.swing.JPanel jPanInfos;
    // End of variables declaration//GEN-END:variables
}
