/*
 * Hosts one MOT project in an internal frame of the Jmct main window: a PageMOT drawing page in a
 * scroll pane, plus a project node with three child nodes added to the main window's explorer
 * tree. The frame keeps the save path, display name and an unsaved-changes flag. enregistrer and
 * enregistrerSous choose a target file and call sauvegarderFlux, which serializes the page
 * properties, the Config and the page's element lists into one file. Path, name and titles change
 * only after that write succeeds. ouvrir either brings forward a frame that already shows the
 * chosen file, or asks the main window for a new project and hands loading to ThreadOuvrir.
 */
package formes;

import MyExplorer.NodeProject;
import MyExplorer.NodeRootActeur;
import MyExplorer.NodeRootEvenement;
import MyExplorer.NodeRootOperation;

import Outils.Config;
import Outils.Parametre;
import Outils.Setting;

import ihm.Jmct;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.beans.PropertyVetoException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.filechooser.FileNameExtensionFilter;

import jmct.ProprietesMCT;

import mythread.ThreadImprimer;
import mythread.ThreadOuvrir;

public class JMCTInternalForme extends JMCTAbstractInternalFrame implements FormAction {

    /**
     * Main window that owns the desktop, the explorer tree and the last-used directory; dialogs,
     * cursor resets and window-title updates all go through it.
     */
    Jmct frm;
    public PageMOT page;
    /**
     * Path of the file last written; it stays empty until the first successful save, and an empty
     * value is what makes enregistrer open a file chooser.
     */
    String chemin;
    String nomMCT;
    /**
     * Unsaved-changes flag; each successful save sets it back to false.
     */
    boolean modifier;
    NodeProject node;
    NodeRootOperation operationNode;
    NodeRootActeur acteurNode;
    NodeRootEvenement evenementNode;
    /**
     * Set to true in the constructor and again when ouvrir brings this frame forward; isActiver
     * exposes it.
     */
    boolean activer;
    private Config config;
    /**
     * Only setProjet assigns this, so it is null until then, and the activation listener passes it
     * to the main window as is.
     */
    Projet projet;
    JScrollPane sc;

    /**
     * Builds the page with this frame as its owner and registers the project node under the
     * explorer root. It then refreshes and expands the tree so the new project is visible
     * immediately, and installs the frame and scroll listeners.
     */
    public JMCTInternalForme(Jmct frm) {
        super();
        this.frm = frm;
        page = new PageMOT(frm, frm.getBar(), this);
        nomMCT = "Nouveau MOT";
        chemin = "";
        modifier = false;
        config = new Config();
        sc = new JScrollPane();
        sc.setViewportView(page);
        this.getContentPane().setLayout(new BorderLayout());
        getContentPane().add(sc, BorderLayout.CENTER);
        node = new NodeProject(this, nomMCT);
        operationNode = new NodeRootOperation("Opérations");
        acteurNode = new NodeRootActeur("Poste de Travail");
        evenementNode = new NodeRootEvenement("Evenement");
        // The tree order of the children is operations, events, then actors, which differs from
        // the order in which they were created.
        node.add(operationNode);
        node.add(evenementNode);
        node.add(acteurNode);
        this.frm.getExplorer().getRacine().add(node);
        activer = true;
        this.frm.getExplorer().getTree().updateUI();
        this.frm.getExplorer().expandAll();
        this.setFrameIcon(new ImageIcon(getClass().getResource("/Images/OperationP.png")));
        // à l'activation, ce projet devient le projet principal de la fenêtre
        this.addInternalFrameListener(new InternalFrameListener() {
            @Override
            public void internalFrameOpened(InternalFrameEvent e) {
            }

            @Override
            public void internalFrameClosing(InternalFrameEvent e) {
            }

            @Override
            public void internalFrameClosed(InternalFrameEvent e) {
            }

            @Override
            public void internalFrameIconified(InternalFrameEvent e) {
                // An iconified frame shows the Operation icon; deiconifying restores the
                // OperationP icon set in the constructor.
                JMCTInternalForme.this.setFrameIcon(new ImageIcon(getClass().getResource("/Images/Operation.png")));
            }

            @Override
            public void internalFrameDeiconified(InternalFrameEvent e) {
                JMCTInternalForme.this.setFrameIcon(new ImageIcon(getClass().getResource("/Images/OperationP.png")));
            }

            @Override
            public void internalFrameActivated(InternalFrameEvent e) {
                JMCTInternalForme.this.getPage().requestFocus();
                // Makes this frame's Projet the main window's main project, so the last-activated
                // frame is the one the main window works on.
                JMCTInternalForme.this.getFrm().setMainProject(JMCTInternalForme.this.getProjet());
                JMCTInternalForme.this.toFront();
                config.initierParametre();
               // Shows this frame's path in the main window title; for a project never saved, the
               // path is empty and the title reads just "JMOT :".
               JMCTInternalForme.this. getFrm().setTitle("JMOT :" +  JMCTInternalForme.this.getChemin());
                System.gc();
            }

            @Override
            public void internalFrameDeactivated(InternalFrameEvent e) {
            }
        });
        // Any vertical scroll change repaints the whole page.
        sc.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() {
            @Override
            public void adjustmentValueChanged(AdjustmentEvent evt) {
                JMCTInternalForme.this.getPage().repaint();
            }
        });
    }

    public NodeRootActeur getActeurNode() {
        return acteurNode;
    }

    public String getChemin() {
        return chemin;
    }

    public JScrollPane getScrollbar() {
        return sc;
    }

    public NodeRootEvenement getEvenementNode() {
        return evenementNode;
    }

    public Jmct getFrm() {
        return frm;
    }

    public void setProjet(Projet projet) {
        this.projet = projet;
    }

    public Projet getProjet() {
        return projet;
    }

    public boolean isActiver() {
        return activer;
    }

    public boolean isModifier() {
        return modifier;
    }

    public NodeProject getNode() {
        return node;
    }

    public String getNomMCT() {
        return nomMCT;

    }

    public NodeRootOperation getOperationNode() {
        return operationNode;
    }

    public PageMOT getPage() {
        return page;
    }

    public Config getConfig() {
        return config;
    }

    public void initialiserParametre() {
        this.getConfig().initierParametre();
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setChemin(String chemin) {
        this.chemin = chemin;
    }

    public void setModifier(boolean modifier) {
        this.modifier = modifier;
    }

    public void setActiver(boolean activer) {
        this.activer = activer;
    }

    public void setNomMCT(String nomMCT) {
        this.nomMCT = nomMCT;
    }

    /**
     * Adds one explorer node per operation, in list order; an empty list adds nothing.
     */
    public void insererOperationsTree() {
        for (int i = 0; i < getPage().getListeOperation().size(); i++) {
            getFrm().getExplorer().ajouterNode(this, getPage().getListeOperation().get(i));
        }
    }

    public void insererEventsTree() {
        for (int i = 0; i < getPage().getListeEvenement().size(); i++) {
            getFrm().getExplorer().ajouterNode(this, getPage().getListeEvenement().get(i));
        }
    }

    public void insererActeursTree() {
        // Starts at index 1 and stops before the last index, so the first and last actors never
        // get a node: with 5 actors only indices 1, 2 and 3 are added, and with 2 or fewer nothing
        // is.
        for (int i = 1; i < getPage().getListeActeur().size() - 1; i++) {
            getFrm().getExplorer().ajouterNode(this, getPage().getListeActeur().get(i));
        }

    }

    /**
     * Returns true after all objects are written, and false after an error dialog if an
     * IOException occurs. A non-serializable element also lands in the catch, because
     * NotSerializableException is an IOException. Both paths reset the main window cursor to the
     * default.
     */
    public boolean sauvegarderFlux(String nomFichier) {
        try {
            getConfig().saveParametre();
            // Try-with-resources closes the file stream even when a write throws, while oos.close
            // below runs only on success.
            try (FileOutputStream fichier = new FileOutputStream(nomFichier)) {
            ObjectOutputStream oos = new ObjectOutputStream(fichier);
            // Ten objects are written one after another, so a reader must call readObject in this
            // exact order: properties, config, operations, events, extrat, comments, links,
            // comment links, actors, etiquete.
            oos.writeObject(getPage().getPropriete());
            oos.writeObject(getConfig());
            oos.writeObject(getPage().getListeOperation());
            oos.writeObject(getPage().getListeEvenement());
            oos.writeObject(getPage().getListeExtrat());
            oos.writeObject(getPage().getListeCommentaire());
            oos.writeObject(getPage().getListeLien());
            oos.writeObject(getPage().getListeLienCommentaire());
            oos.writeObject(getPage().getListeActeur());
            oos.writeObject(getPage().getListeEtiquete());
            oos.flush();
            oos.close();
            }

        } catch (IOException e) {
            getFrm().setCursor(Cursor.DEFAULT_CURSOR);
            JOptionPane.showMessageDialog(this," Une exception est survenue lors de l'ouveture \n"+e.toString(), "Exceptions", JOptionPane.ERROR_MESSAGE);
            return false;
        }
         getFrm().setCursor(Cursor.DEFAULT_CURSOR);
        return true;
    }

    /**
     * Lets the user pick a .mot file, starting in the last-used directory when that path is not
     * blank.
     */
    public void ouvrir() {
              JFileChooser fileCh = new JFileChooser();
             FileNameExtensionFilter filtre = new FileNameExtensionFilter("Fichier mot", "mot");
             fileCh.setFileFilter(filtre);
             if (getFrm().getDernierChemin().trim().length() != 0) {
                 fileCh.setCurrentDirectory(new File(getFrm().getDernierChemin()));
         }
             if (fileCh.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
                 File fil = new File(fileCh.getSelectedFile().getAbsolutePath());
                 // The chooser allows a typed name, so the file may not exist; in that case only a
                 // message is shown.
                 if (fil.exists()) {
                             String nameFile = fileCh.getSelectedFile().getName();
                             String pathFile = fileCh.getSelectedFile().getAbsolutePath();
                             // A non-null result is treated as the chosen file already being open
                             // in that frame, so it is restored and brought forward instead of
                             // being loaded twice.
                             JMCTInternalForme intF = getFrm().getFormeDesk(pathFile);
                             if (intF != null) {
                                 JOptionPane.showMessageDialog(getFrm(), "Le MOT : \" " + nameFile + " \" est déja ouvert !");
                                 intF.setActiver(true);
                                 try {
                                     // Deiconifying can be vetoed by a listener; the
                                     // PropertyVetoException is only logged, and toFront is then
                                     // skipped.
                                     intF.setIcon(false);
                                    intF.toFront();
                                     
                                 } catch (PropertyVetoException ex) {
                                     Logger.getLogger(JMCTInternalForme.class.getName()).log(Level.SEVERE, null, ex);
                                 }
                         } else {
                                 getFrm().nouveauProjet();
                                 // The frame of the currently selected project is taken as the one
                                 // nouveauProjet just created, and it becomes the target of the
                                 // load.
                                 JMCTInternalForme intFC = getFrm().getSelectProjet().getFrame();
                                 intFC.setActiver(true);
                                 try {
                                     intFC.setIcon(false);
                                     intFC.toFront();
                                     intFC.setVisible(true);
                                 } catch (PropertyVetoException ex) {
                                     Logger.getLogger(JMCTInternalForme.class.getName()).log(Level.SEVERE, null, ex);
                                 }
                                 // Loading the file into the new frame is delegated to
                                 // ThreadOuvrir with the absolute path, the file name and that
                                 // frame.
                                 new ThreadOuvrir(getFrm(), pathFile, nameFile, intFC).execute();
                             }
                     } else {
                             JOptionPane.showMessageDialog(getFrm(), "Le fichier n'existe pas ");
                         }
             }
    }

    /**
     * With no saved path, this behaves like a first save through a chooser and records a
     * "Création" entry. Otherwise it rewrites chemin directly and records a plain modification
     * entry. In every case, including a cancelled chooser, the donation counter below advances.
     */
    public void enregistrer() {
        if (chemin.length() == 0) {
            JFileChooser fileCh = new JFileChooser();
            FileNameExtensionFilter filtre = new FileNameExtensionFilter("Fichier mot", "mot");
            fileCh.setFileFilter(filtre);
            if (getFrm().getDernierChemin().trim().length() != 0) {
                fileCh.setCurrentDirectory(new File(getFrm().getDernierChemin()));
        }
            if (fileCh.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
                File fil = new File(fileCh.getSelectedFile().getAbsolutePath());
                if (!fil.exists()) {
                        String nomFile = fileCh.getSelectedFile().getAbsolutePath();
                        // In this branch, the path passes through prefixNom before the write.
                        nomFile = getFrm().prefixNom(nomFile);
                        getPage().getPropriete().addNwModification(Setting.developpeur, "Création");
                        // The path, name, titles and flag change only on success, so a failed
                        // write leaves chemin empty and the next save asks for a file again.
                        if (sauvegarderFlux(nomFile)) {
                        chemin = getFrm().prefixNom(fileCh.getSelectedFile().getAbsolutePath());
                        nomMCT = getFrm().prefixNom(fileCh.getSelectedFile().getName());
                        getFrm().setDernierChemin(chemin);
                        frm.setTitle("JMOT : " + chemin);
                        setTitle(nomMCT);
                        setModifier(false);
                        }
                    } else {
                        if (JOptionPane.showConfirmDialog(this, "Le fichier existe.\n Voulez vous le remplacer ?", "Enregistrer ", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                        getPage().getPropriete().addNwModification(Setting.developpeur, "Création");
                        // The overwrite branch writes to the chosen path unchanged, while chemin
                        // and nomMCT are still stored through prefixNom.
                        if (sauvegarderFlux(fileCh.getSelectedFile().getAbsolutePath())) {
                        chemin = getFrm().prefixNom(fileCh.getSelectedFile().getAbsolutePath());
                        nomMCT = getFrm().prefixNom(fileCh.getSelectedFile().getName());
                        getFrm().setDernierChemin(chemin);
                        setTitle(nomMCT);
                        getFrm().setTitle("JMOT : " + chemin);
                        setModifier(false);
                        }
                    }
                }

            }
        } else {
            getPage().getPropriete().addNwModification(Setting.developpeur);
            if (sauvegarderFlux(chemin)) {
            // In this branch, the frame title gets the "JMOT : " prefix and the main window title
            // is left unchanged.
            setTitle("JMOT : " + nomMCT);
            setModifier(false);
            }
        }

        // The counter rises by one per call up to 18, and the call that finds 18 shows the
        // reminder and resets it to 0. Starting from 0, the reminder therefore appears on the 19th
        // call, then on every 19th call after that.
        if (Setting.afficherDonation < 18) {
            Setting.afficherDonation++;
        } else {
            new FormeRappelDonation(frm, true).setVisible(true);
            Setting.afficherDonation = 0;

        }
    }

    /**
     * Always asks for a file and starts a new history by replacing the page properties with a
     * fresh ProprietesMCT named after the chosen file. This replacement happens before the write,
     * so it remains even if the write fails.
     */
    public void enregistrerSous() {
        JFileChooser fileCh = new JFileChooser();
        FileNameExtensionFilter filtre = new FileNameExtensionFilter("Fichier mot", "mot");
        fileCh.setFileFilter(filtre);
        if (getFrm().getDernierChemin().trim().length() != 0) {
            fileCh.setCurrentDirectory(new File(getFrm().getDernierChemin()));
        }
        if (fileCh.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
                File fil = new File(fileCh.getSelectedFile().getAbsolutePath());

                // A new file skips the confirmation dialog; an existing one is overwritten only
                // after a Yes answer.
                if (!fil.exists()) {
                    String nomFile = fileCh.getSelectedFile().getAbsolutePath();
                    getPage().setPropriete(new ProprietesMCT(fileCh.getSelectedFile().getName(), Setting.developpeur));
                    getPage().getPropriete().addNwModification(Setting.developpeur, "Création");
                    nomFile = getFrm().prefixNom(nomFile);
                    if (sauvegarderFlux(nomFile)) {
                    chemin = getFrm().prefixNom(fileCh.getSelectedFile().getAbsolutePath());
                    nomMCT = getFrm().prefixNom(fileCh.getSelectedFile().getName());
                    getFrm().setTitle("JMOT : " + chemin);
                    getFrm().setDernierChemin(chemin);
                    setTitle(nomMCT);
                setModifier(false);
                    }
            } else {
                    if (JOptionPane.showConfirmDialog(this, "Le fichier existe.\n Voulez vous le remplacer ?", "Enregistrer Sous", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                    getPage().setPropriete(new ProprietesMCT(fileCh.getSelectedFile().getName(), Setting.developpeur));
                    getPage().getPropriete().addNwModification(Setting.developpeur, "Création");
                    if (sauvegarderFlux(fileCh.getSelectedFile().getAbsolutePath())) {
                    chemin = getFrm().prefixNom(fileCh.getSelectedFile().getAbsolutePath());
                    nomMCT = getFrm().prefixNom(fileCh.getSelectedFile().getName());
                    getFrm().setTitle("JMOT : " + chemin);
                    getFrm().setDernierChemin(chemin);
                    setTitle(nomMCT);
                    setModifier(false);
                    }
                }
            }
        }
    }

    /**
     * The filter is labelled JPEG but also accepts png. The export goes through
     * Parametre.exporteImage and does not touch chemin, nomMCT or the modified flag.
     */
    public void exporterImage() {
        JFileChooser fileCh = new JFileChooser();
        FileNameExtensionFilter filtre = new FileNameExtensionFilter("Fichier JPEG", "jpg", "jpeg", "png");
        fileCh.setFileFilter(filtre);
        if (getFrm().getDernierChemin().trim().length() != 0) {
            fileCh.setCurrentDirectory(new File(getFrm().getDernierChemin()));
        }
        if (fileCh.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
                File fil = new File(fileCh.getSelectedFile().getAbsolutePath());

                if (!fil.exists()) {
                    String nomFile = fileCh.getSelectedFile().getAbsolutePath();
                Parametre.exporteImage(getPage(), nomFile);
            } else {
                    if (JOptionPane.showConfirmDialog(this, "Le fichier existe.\n Voulez vous le remplacer ?", "Exporter en image ", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                    String nomFile = fileCh.getSelectedFile().getAbsolutePath();
                    Parametre.exporteImage(getPage(), nomFile);
                }
            }
        }


    }

    public void imprimer() {
        // Before printing, the frame's preferred size shrinks by 400 in each dimension and the
        // page is sized to the frame minus 100. For example, a 1200x900 frame gives a preferred
        // size of 800x500 and a page of 1100x800.
        setPreferredSize(new Dimension((int) getSize().getWidth() - 400, (int) getSize().getHeight() - 400));
        getPage().setSize(new Dimension((int) getSize().getWidth() - 100, (int) getSize().getHeight() - 100));
        getPage().repaint();

        // Printing is handed to ThreadImprimer, with a job title of "MOT : " followed by the
        // project name.
        new ThreadImprimer(getFrm(), getPage(), "MOT : " + getNomMCT()).execute();

    }
}
