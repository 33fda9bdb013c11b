package MyExplorer;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Racine des noeuds de type Operation d'un document.
 */
@SuppressWarnings("serial")
public class NodeRootOperation extends DefaultMutableTreeNode {

    public NodeRootOperation(String nom) {
        super(nom);
    }
}
