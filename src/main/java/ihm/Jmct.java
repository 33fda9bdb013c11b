/*
 * Main window. It owns the list of open projects, each wrapping one internal document frame, and
 * routes open, save, export and print to the main project's frame. setMainProject leaves only the
 * given project marked main. Closing a project may ask whether to save, and a cancelled or failed
 * save keeps it open; quitter relies on that to stop the exit. The window also holds the
 * copy-paste buffer shared between documents and the licence object used to build the donation
 * link.
 */
package ihm;

import MyExplorer.Explorer;

import Outils.Licence;

import formes.BarOutil;
import formes.FormAction;
import formes.JMCTInternalForme;
import formes.MyDeskTopPane;
import formes.PageMOT;
import formes.Projet;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.beans.PropertyVetoException;
import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.IdentityHashMap;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JSplitPane;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import jmct.ComposantMct;
import jmct.Lien;
import jmct.LienCommentaire;

import mythread.ActivityDay;
import mythread.ThreadSite;

/**
 * Fenetre principale : la barre d'outils en haut, l'explorateur a gauche, le bureau des documents
 * au centre. Chaque document ouvert est un Projet ; le projet principal est celui du document actif.
 */
@SuppressWarnings("serial")
public class Jmct extends JFrame {

    private BarOutil bar;
    private Explorer explorer;
    private MyDeskTopPane desk;
    /**
     * Order matters: each new project goes at the end, and closing one makes the last remaining
     * project the main one.
     */
    private ArrayList<Projet> listeProjet = new ArrayList<Projet>();
    private String dernierChemin = "";
    private Licence lic;
    // tampon du copier-coller : les copies, leurs liens, et la correspondance original -> copie
    private ArrayList<ComposantMct> listeCopie = new ArrayList<ComposantMct>();
    private ArrayList<Lien> listeCopieLien = new ArrayList<Lien>();
    private ArrayList<LienCommentaire> listeCopieLienCommentaire = new ArrayList<LienCommentaire>();
    /**
     * Keyed by object identity rather than equals, so distinct components that compare equal still
     * map to their own copies.
     */
    private IdentityHashMap<ComposantMct, ComposantMct> listeCorrespondant = new IdentityHashMap<ComposantMct, ComposantMct>();

    public Jmct() {
        super("JMOT : ");
        // Licence data lives under a .jmot entry in the user's home directory and is created with
        // the current date.
        lic = new Licence(System.getProperty("user.home") + File.separator + ".jmot", new Date());
        bar = new BarOutil(this);
        explorer = new Explorer(this);
        desk = new MyDeskTopPane(this);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(bar, BorderLayout.NORTH);
        getContentPane().add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, explorer, desk), BorderLayout.CENTER);
        // The window never closes by itself; windowClosing runs quitter, which can refuse to exit.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosing(java.awt.event.WindowEvent evt) {
                quitter();
            }
        });
        setSize(1200, 800);
        // Starts with one empty document, which becomes the main project.
        nouveauMCT();
        new ThreadSite(this);
    }

    /**
     * ferme chaque document (en proposant d'enregistrer), puis quitte ; Annuler arrete tout
     */
    private void quitter() {
        // Iterates over a copy because fermerMCT removes projects from listeProjet. If p is still
        // listed afterwards, the user cancelled or the save did not complete, so quitting stops
        // there.
        for (Projet p : new ArrayList<Projet>(listeProjet)) {
            fermerMCT(p);
            if (listeProjet.contains(p)) {
                return;
            }
        }
        // Reached only when every project has closed, including when none were open.
        System.exit(0);
    }

    public BarOutil getBar() {
        return bar;
    }

    public Explorer getExplorer() {
        return explorer;
    }

    public Projet getSelectProjet() {
        // Returns the first project flagged as main, or null when no document is open.
        for (Projet p : listeProjet) {
            if (p.isMainProjet()) {
                return p;
            }
        }
        return null;
    }

    public PageMOT getPage() {
        Projet p = getSelectProjet();
        return p == null ? null : p.getFrame().getPage();
    }

    /**
     * Le style du projet qui cesse d'etre principal est garde dans sa Config avant le changement.
     */
    public void setMainProject(Projet projet) {
        for (Projet p : listeProjet) {
            // Saves the parameters of the project that is losing main status before its flag is
            // cleared; the new main project's flag is set in the same pass.
            if (p.isMainProjet() && p != projet) {
                p.getFrame().getConfig().saveParametre();
            }
            p.setMainProjet(p == projet);
        }
    }

    public void nouveauProjet() {
        final JMCTInternalForme frame = new JMCTInternalForme(this);
        final Projet projet = new Projet(frame);
        // The frame and the project point to each other: the project is built on the frame, and
        // the frame is then given the project.
        frame.setProjet(projet);
        listeProjet.add(projet);
        setMainProject(projet);
        // Closing with the frame's own close button goes through fermerMCT, so the save prompt
        // still applies.
        frame.addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameClosing(InternalFrameEvent e) {
                fermerMCT(projet);
            }
        });
        // Cascades each new frame 20 pixels right and down for every project already open; for
        // example, the third open project appears at (40, 40).
        frame.setLocation(20 * (listeProjet.size() - 1), 20 * (listeProjet.size() - 1));
        desk.add(frame);
        frame.setVisible(true);
        // A vetoed selection is ignored, and the frame stays open but unselected.
        try {
            frame.setSelected(true);
        } catch (PropertyVetoException ex) {
        }
    }

    public void nouveauMCT() {
        nouveauProjet();
    }

    public void fermerMCT(Projet projet) {
        JMCTInternalForme frame = projet.getFrame();
        // Only a modified document asks the question; an unmodified one closes at once.
        if (frame.isModifier()) {
            String[] choix = {"Oui", "Non", "Annuler"};
            int rep = JOptionPane.showOptionDialog(this, "Le MOT \"" + frame.getNomMCT() + "\" a été modifié.\nVoulez-vous l'enregistrer ?",
                    "Fermer", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, choix, choix[0]);
            // Oui (0) saves. If the frame still reports itself modified afterwards, the save did
            // not complete and the document stays open.
            if (rep == 0) {
                frame.enregistrer();
                if (frame.isModifier()) {
                    return;
                }
            } else if (rep != 1) {
                return;
            }
        }
        // Removes the document's node from the explorer and rebuilds the tree before the project
        // leaves the list.
        explorer.getRacine().remove(frame.getNode());
        explorer.initialiserTree();
        listeProjet.remove(projet);
        frame.dispose();
        if (!listeProjet.isEmpty()) {
            // The most recently opened remaining project becomes main and is selected, which may
            // not be the frame that was showing before.
            Projet dernier = listeProjet.get(listeProjet.size() - 1);
            setMainProject(dernier);
            try {
                dernier.getFrame().setSelected(true);
            } catch (PropertyVetoException ex) {
            }
        } else {
            // With no document left, the title goes back to the bare prefix.
            setTitle("JMOT : ");
        }
    }

    /**
     * @return le document ouvert avec ce chemin, sinon null
     */
    public JMCTInternalForme getFormeDesk(String chemin) {
        for (Projet p : listeProjet) {
            // Compares the stored path by exact string match and returns the first document that
            // matches.
            if (p.getFrame().getChemin().equals(chemin)) {
                return p.getFrame();
            }
        }
        return null;
    }

    public String prefixNom(String nom) {
        // Appends the extension only when it is missing; for example, plan becomes plan.mot, and
        // plan.mot stays as it is.
        if (!nom.endsWith(".mot")) {
            nom = nom + ".mot";
        }
        return nom;
    }

    public String getDernierChemin() {
        return dernierChemin;
    }

    public void setDernierChemin(String dernierChemin) {
        this.dernierChemin = dernierChemin;
    }

    private FormAction getAction() {
        Projet p = getSelectProjet();
        // The main project's frame is the target of the file actions; the result is null when no
        // document is open.
        return p == null ? null : p.getFrame();
    }

    /**
     * sans document ouvert, un document vide sert a choisir le fichier, puis il est ferme
     */
    public void ouvrir() {
        // When a document is open, its frame handles the open.
        if (getAction() != null) {
            getAction().ouvrir();
            return;
        }
        // Otherwise a blank project is created so that its frame can run the open. If another
        // project is main afterwards, the blank one is closed; if nothing was opened, the blank
        // one stays as the open document.
        nouveauProjet();
        Projet vide = getSelectProjet();
        vide.getFrame().ouvrir();
        if (getSelectProjet() != vide) {
            fermerMCT(vide);
        }
    }

    public void enregistrer() {
        // This action and the three below do nothing when no document is open.
        if (getAction() != null) {
            getAction().enregistrer();
        }
    }

    public void enregistrerSous() {
        if (getAction() != null) {
            getAction().enregistrerSous();
        }
    }

    public void exporterImage() {
        if (getAction() != null) {
            getAction().exporterImage();
        }
    }

    public void imprimerMCT() {
        if (getAction() != null) {
            getAction().imprimer();
        }
    }

    /**
     * ouvre la page de don dans le navigateur de l'utilisateur
     */
    public void faireUnDon() {
        try {
            // Any failure, from building the URI to launching the browser, shows an error dialog
            // instead of propagating.
            Desktop.getDesktop().browse(new URI(ActivityDay.getURLDontion(this, lic.getDateUkhaddim(), lic.getDateIfouk(), lic.getAchehal_wussan())));
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, "Impossible d'ouvrir le navigateur :\n" + ex, "Don", JOptionPane.ERROR_MESSAGE);
        }
    }

    public Licence getLic() {
        return lic;
    }

    public ArrayList<ComposantMct> getListeCopie() {
        return listeCopie;
    }

    public void setListeCopie(ArrayList<ComposantMct> listeCopie) {
        this.listeCopie = listeCopie;
    }

    public ArrayList<Lien> getListeCopieLien() {
        return listeCopieLien;
    }

    public void setListeCopieLien(ArrayList<Lien> listeCopieLien) {
        this.listeCopieLien = listeCopieLien;
    }

    public ArrayList<LienCommentaire> getListeCopieLienCommentaire() {
        return listeCopieLienCommentaire;
    }

    public void setListeCopieLienCommentaire(ArrayList<LienCommentaire> listeCopieLienCommentaire) {
        this.listeCopieLienCommentaire = listeCopieLienCommentaire;
    }

    public IdentityHashMap<ComposantMct, ComposantMct> getListeCorrespondant() {
        return listeCorrespondant;
    }

    /**
     * Empties the four copy structures in place, so the objects already handed out by the getters
     * are emptied too.
     */
    public void effacerComposantCopie() {
        listeCopie.clear();
        listeCopieLien.clear();
        listeCopieLienCommentaire.clear();
        listeCorrespondant.clear();
    }

    public static void main(String args[]) {
        // Builds and shows the window on the Swing event thread.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Jmct().setVisible(true);
            }
        });
    }
}
