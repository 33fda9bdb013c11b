package MyExplorer;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Racine des noeuds de type Acteur d'un document.
 */
@SuppressWarnings("serial")
public class NodeRootActeur extends DefaultMutableTreeNode {

    public NodeRootActeur(String nom) {
        super(nom);
    }
}
