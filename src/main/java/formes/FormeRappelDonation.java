/*
 * Dialog with a message and two buttons. Faire un don asks the main window to open the donation
 * page and then closes the dialog; Fermer only closes it. The dialog is packed and then centred on
 * the parent window, and it disposes itself when closed.
 */
package formes;

import ihm.Jmct;

/**
 * Rappel montré tous les 19 enregistrements : le logiciel est gratuit, un don aide.
 */
public class FormeRappelDonation extends javax.swing.JDialog {

    /**
     * Kept so the donation button can call back into the main window.
     */
    private Jmct parent;

    /**
     * Creates new form FormeRappelDonation
     */
    public FormeRappelDonation(Jmct parent, boolean modal) {
        super(parent, modal);
        this.parent = parent;
        initComponents();
        // Comes after initComponents has packed the dialog, so its final size is known when it is
        // centred on the parent.
        setLocationRelativeTo(parent);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabMessage = new javax.swing.JLabel();
        jPanBoutons = new javax.swing.JPanel();
        jBtDon = new javax.swing.JButton();
        jBtFermer = new javax.swing.JButton();

        // Closing from the title bar disposes the dialog, the same as Fermer.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Faire un don");
        setResizable(false);
        getContentPane().setLayout(new java.awt.BorderLayout(10, 10));
        ((javax.swing.JComponent) getContentPane()).setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));

        // The icon is read as a classpath resource that sits with the classes, not as a file on
        // disk.
        jLabMessage.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/don.png"))); // NOI18N
        // The HTML text lets the label break its line at each br.
        jLabMessage.setText("<html>JMOT est un logiciel gratuit.<br>Si vous l'utilisez régulièrement, un don aide à le maintenir et à l'améliorer.<br>Merci !</html>");
        getContentPane().add(jLabMessage, java.awt.BorderLayout.CENTER);

        jBtDon.setText("Faire un don");
        jBtDon.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtDonActionPerformed(evt);
            }
        });
        jPanBoutons.add(jBtDon);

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

    private void jBtDonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtDonActionPerformed
        // faireUnDon reports browser failures itself, so the dialog closes either way.
        parent.faireUnDon();
        dispose();
    }//GEN-LAST:event_jBtDonActionPerformed

    private void jBtFermerActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtFermerActionPerformed
        dispose();
    }//GEN-LAST:event_jBtFermerActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jBtDon;
    private javax.swing.JButton jBtFermer;
    private javax.swing.JLabel jLabMessage;
    private javax.swing.JPanel jPanBoutons;
    // End of variables declaration//GEN-END:variables
}
