/*
 * Side panel holding a JTree whose root is "Projets", while each JMCTInternalForme supplies its
 * own operation, event and workstation roots. The public add and remove overloads pick the root
 * from the argument's type. ajouter or supprimer then edits that root's children, and
 * initialiserTree reloads the model and expands every row, because a reload leaves the tree
 * collapsed.
 */
package MyExplorer;

import formes.JMCTInternalForme;

import ihm.Jmct;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import jmct.Acteur;
import jmct.ComposantMct;
import jmct.Evenement;
import jmct.Operation;

/**
 * Explorateur a gauche du bureau : un NodeProject par document ouvert, avec ses operations, ses
 * evenements et ses postes de travail. Chaque noeud d'element affiche le nom courant de l'element.
 */
@SuppressWarnings("serial")
public class Explorer extends JPanel {

    private Jmct frm;
    private DefaultMutableTreeNode racine;
    private JTree tree;

    public Explorer(Jmct frm) {
        this.frm = frm;
        racine = new DefaultMutableTreeNode("Projets");
        tree = new JTree(racine);
        setLayout(new BorderLayout());
        add(new JScrollPane(tree), BorderLayout.CENTER);
        setPreferredSize(new Dimension(200, 400));
    }

    public DefaultMutableTreeNode getRacine() {
        return racine;
    }

    public JTree getTree() {
        return tree;
    }

    public void expandAll() {
        // getRowCount is re-read on each pass, so rows revealed by expanding a node are expanded
        // in turn, opening the whole tree in one loop.
        for (int i = 0; i < tree.getRowCount(); i++) {
            tree.expandRow(i);
        }
    }

    public void ajouterNode(JMCTInternalForme frame, Operation op) {
        ajouter(frame.getOperationNode(), op);
    }

    public void ajouterNode(JMCTInternalForme frame, Evenement evt) {
        ajouter(frame.getEvenementNode(), evt);
    }

    public void ajouterNode(JMCTInternalForme frame, Acteur act) {
        ajouter(frame.getActeurNode(), act);
    }

    public void supprimerNode(JMCTInternalForme frame, Operation op) {
        supprimer(frame.getOperationNode(), op);
    }

    public void supprimerNode(JMCTInternalForme frame, Evenement evt) {
        supprimer(frame.getEvenementNode(), evt);
    }

    public void supprimerNode(JMCTInternalForme frame, Acteur act) {
        supprimer(frame.getActeurNode(), act);
    }

    private void ajouter(DefaultMutableTreeNode root, ComposantMct comp) {
        // The label is computed on each paint from the element's current name, so a rename needs
        // no node change; newlines become spaces, so a name "A\nB" shows as "A B".
        root.add(new DefaultMutableTreeNode(comp) {
            @Override
            public String toString() {
                return ((ComposantMct) getUserObject()).getNom().replace('\n', ' ');
            }
        });
        initialiserTree();
    }

    private void supprimer(DefaultMutableTreeNode root, ComposantMct comp) {
        // Scans backwards so that removing index i does not shift children still to be checked;
        // the identity test removes every node holding this exact object.
        for (int i = root.getChildCount() - 1; i >= 0; i--) {
            if (((DefaultMutableTreeNode) root.getChildAt(i)).getUserObject() == comp) {
                root.remove(i);
            }
        }
        initialiserTree();
    }

    /**
     * vide les trois racines du document selectionne
     */
    public void effacerTree() {
        // Clears the roots of the selected project only; other documents keep their nodes.
        JMCTInternalForme frame = frm.getSelectProjet().getFrame();
        frame.getOperationNode().removeAllChildren();
        frame.getEvenementNode().removeAllChildren();
        frame.getActeurNode().removeAllChildren();
        initialiserTree();
    }

    public void initialiserTree() {
        ((DefaultTreeModel) tree.getModel()).reload();
        expandAll();
    }
}
