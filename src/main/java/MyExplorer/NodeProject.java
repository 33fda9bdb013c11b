package MyExplorer;

import formes.JMCTInternalForme;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Noeud d'un document ouvert ; il affiche le nom courant du document.
 */
@SuppressWarnings("serial")
public class NodeProject extends DefaultMutableTreeNode {

    private JMCTInternalForme frame;

    public NodeProject(JMCTInternalForme frame, String nom) {
        super(nom);
        this.frame = frame;
    }

    @Override
    public String toString() {
        return frame.getNomMCT();
    }
}
