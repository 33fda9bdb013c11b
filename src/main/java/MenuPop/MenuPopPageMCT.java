/*
 * Right-click popup for the page's selection mode, offering delete, copy, paste, clear-all and
 * import of MCT operations. Each handler calls frm.getPage() when it is clicked, so it acts on
 * whichever document is current at that moment. Delete, paste and clear then call fin() to flag
 * the document as modified and repaint it. Paste also registers pasted operations and events in
 * the explorer tree. Import asks for a .mct file and hands its path to a worker.
 */
package MenuPop;

import formes.JMCTInternalForme;
import formes.PageMOT;

import ihm.Jmct;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.filechooser.FileNameExtensionFilter;

import jmct.Commentaire;
import jmct.ComposantMct;
import jmct.Etiquette;
import jmct.Evenement;
import jmct.Operation;

import mythread.ThreadImporterOperation;

/**
 * Menu du clic droit de la page (mode selection) ; il agit sur la page du document principal.
 */
@SuppressWarnings("serial")
public class MenuPopPageMCT extends JPopupMenu {

    /**
     * Main window that owns the current page, the copy buffers, the explorer and the selected
     * project; every menu action goes through it.
     */
    private Jmct frm;

    public MenuPopPageMCT(Jmct frm) {
        this.frm = frm;
        initComponents();
    }

    private void initComponents() {
        jMISupprimer = new JMenuItem("Supprimer");
        jMICopier = new JMenuItem("Copier");
        jMIColler = new JMenuItem("Coller");
        jMIEffacer = new JMenuItem("Tout effacer");
        jMIImporter = new JMenuItem("Importer des opérations MCT");
        jMISupprimer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                frm.getPage().supprimerSelected();
                fin();
            }
        });
        jMICopier.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                frm.getPage().copierElement();
            }
        });
        jMIColler.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                coller();
                fin();
            }
        });
        jMIEffacer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                frm.getPage().effacerAll();
                fin();
            }
        });
        jMIImporter.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                importer();
            }
        });
        add(jMISupprimer);
        add(jMICopier);
        add(jMIColler);
        addSeparator();
        add(jMIEffacer);
        addSeparator();
        add(jMIImporter);
    }

    /**
     * Marks the selected project's document as modified and repaints the page, so the change shows
     * at once; copy skips this because it leaves the page untouched.
     */
    private void fin() {
        frm.getSelectProjet().getFrame().setModifier(true);
        frm.getPage().repaint();
    }

    /**
     * met les elements du tampon dans la page, puis prepare la copie suivante (5 px plus loin)
     */
    private void coller() {
        PageMOT page = frm.getPage();
        JMCTInternalForme frame = page.getInternalfrm();
        // Each buffered component goes to the page list for its type, and the first matching test
        // wins; a symbol such as BDD, which extends ComposantMct directly, matches none and lands
        // in getListeExtrat.
        for (ComposantMct c : frm.getListeCopie()) {
            if (c instanceof Operation) {
                page.getListeOperation().add((Operation) c);
                // Only operations and events get a tree node under this page's frame; labels,
                // comments and extra symbols stay out of the explorer.
                frm.getExplorer().ajouterNode(frame, (Operation) c);
            } else if (c instanceof Etiquette) {
                page.getListeEtiquete().add((Etiquette) c);
            } else if (c instanceof Evenement) {
                page.getListeEvenement().add((Evenement) c);
                frm.getExplorer().ajouterNode(frame, (Evenement) c);
            } else if (c instanceof Commentaire) {
                page.getListeCommentaire().add((Commentaire) c);
            } else {
                page.getListeExtrat().add(c);
            }
        }
        // Links and comment links come from their own buffers and are appended as they are,
        // without any type check.
        page.getListeLien().addAll(frm.getListeCopieLien());
        page.getListeLienCommentaire().addAll(frm.getListeCopieLienCommentaire());
        page.copierElementDejaCopie();
    }

    private void importer() {
        JFileChooser fileCh = new JFileChooser();
        fileCh.setFileFilter(new FileNameExtensionFilter("Fichier MCT", "mct"));
        // A blank remembered path leaves the chooser at its default directory.
        if (frm.getDernierChemin().trim().length() != 0) {
            fileCh.setCurrentDirectory(new File(frm.getDernierChemin()));
        }
        if (fileCh.showOpenDialog(frm) == JFileChooser.APPROVE_OPTION) {
            // The import runs in ThreadImporterOperation; the document is flagged as modified
            // right after it is launched, not when it ends.
            new ThreadImporterOperation(frm, fileCh.getSelectedFile().getAbsolutePath()).execute();
            frm.getSelectProjet().getFrame().setModifier(true);
        }
    }

    // Variables declaration - do not modify
    private JMenuItem jMISupprimer;
    private JMenuItem jMICopier;
    private JMenuItem jMIColler;
    private JMenuItem jMIEffacer;
    private JMenuItem jMIImporter;
    // End of variables declaration
}
