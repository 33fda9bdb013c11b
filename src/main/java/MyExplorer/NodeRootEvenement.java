package MyExplorer;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Racine des noeuds de type Evenement d'un document.
 */
@SuppressWarnings("serial")
public class NodeRootEvenement extends DefaultMutableTreeNode {

    public NodeRootEvenement(String nom) {
        super(nom);
    }
}
