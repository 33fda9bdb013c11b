/*
 * Modal or modeless dialog with a label above a 0 to 100 progress bar; callers reach both through
 * the getters to report loading progress.
 */
package formes;

import ihm.Jmct;

/**
 * Petite fenêtre de progression montrée pendant l'ouverture ou l'import d'un fichier.
 */
public class FormeConstruction extends javax.swing.JDialog {

    /**
     * Creates new form FormeConstruction
     */
    public FormeConstruction(Jmct parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Centring comes after initComponents because pack has by then given the dialog its size.
        setLocationRelativeTo(parent);
    }

    public javax.swing.JProgressBar getjProgBar() {
        return jProgBar;
    }

    public javax.swing.JLabel getjLabNom() {
        return jLabNom;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabNom = new javax.swing.JLabel();
        jProgBar = new javax.swing.JProgressBar();

        // Closing the window disposes of it rather than hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Chargement");
        setResizable(false);
        // An empty 10-pixel border keeps the label and the bar off the edges, and the 5-pixel gaps
        // separate them.
        getContentPane().setLayout(new java.awt.BorderLayout(5, 5));
        ((javax.swing.JComponent) getContentPane()).setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));

        jLabNom.setText("Chargement...");
        getContentPane().add(jLabNom, java.awt.BorderLayout.NORTH);

        jProgBar.setMinimum(0);
        jProgBar.setMaximum(100);
        // With the range 0 to 100, the painted string reads the value as a percentage, so
        // setValue(40) shows 40%.
        jProgBar.setStringPainted(true);
        jProgBar.setPreferredSize(new java.awt.Dimension(300, 22));
        getContentPane().add(jProgBar, java.awt.BorderLayout.CENTER);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabNom;
    private javax.swing.JProgressBar jProgBar;
    // End of variables declaration//GEN-END:variables
}
