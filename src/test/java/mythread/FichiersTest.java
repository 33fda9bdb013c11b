/*
 * Tests that documents saved, opened or imported through the main window keep their content and
 * that failures show an error, each in a new temporary folder. Actions that show a modal file
 * chooser or message are started with invokeLater, so the test thread stays free to answer them
 * through choisir and message. Loads run in ThreadOuvrir or ThreadImporterOperation workers,
 * started by execute and awaited with get within 20 s. Tests that change the static
 * Setting.afficherDonation or the Parametre values restore them in finally.
 */
package mythread;

import static ihm.Ui.*;
import static org.junit.jupiter.api.Assertions.*;

import Outils.Config;
import Outils.Parametre;
import Outils.Setting;

import extraMct.BDD;

import formes.JMCTInternalForme;
import formes.PageMOT;

import ihm.Jmct;

import java.awt.Color;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jmct.Acteur;
import jmct.ComposantMct;
import jmct.DeveloppeurModif;
import jmct.EtiquettePeriode;
import jmct.EtiquetteType;
import jmct.Evenement;
import jmct.Lien;
import jmct.Operation;
import jmct.Point;
import jmct.ProprietesMCT;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Enregistrer, ouvrir et importer des fichiers, sous un dossier temporaire. */
class FichiersTest {

    /**
     * JUnit gives each test its own empty folder and removes it afterwards.
     */
    @TempDir
    File dir;

    /** choisit f dans le JFileChooser montre (ouvert par un invokeLater) */
    private static void choisir(File f) throws Exception {
        // Same 10 s polling as dialogue, but matches any showing dialog that holds a JFileChooser,
        // whatever its title.
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && !tous((JDialog) w, JFileChooser.class).isEmpty()) {
                    JFileChooser ch = tous((JDialog) w, JFileChooser.class).get(0);
                    // Selecting then approving on the Swing thread closes the chooser as if the
                    // user had confirmed f.
                    faire(() -> {
                        ch.setSelectedFile(f);
                        ch.approveSelection();
                    });
                    return;
                }
            }
            Thread.sleep(50);
        }
        fail("pas de choix de fichier");
    }

    /** le texte du message montre sous ce titre, puis OK */
    private static String message(String titre) throws Exception {
        JDialog d = dialogue(titre);
        // The text is read before OK is clicked, since the dialog is closed afterwards.
        String s = trouver(d, JOptionPane.class, 0).getMessage().toString();
        cliquer(d, "OK");
        return s;
    }

    /**
     * Starts the worker without waiting, so the caller can answer error dialogs before calling
     * get.
     */
    private static ThreadOuvrir ouvrir(Jmct frm, File f, JMCTInternalForme frame) {
        ThreadOuvrir t = new ThreadOuvrir(frm, f.getPath(), f.getName(), frame);
        t.execute();
        return t;
    }

    @Test
    void enregistrerSousPuisEnregistrerPuisRouvrirRendTout() throws Exception {
        // Its initierParametre resets the global parameters, both before the second window and in
        // finally.
        Config style = new Config();
        int compteur = Setting.afficherDonation;
        try {
            Setting.afficherDonation = 0;
            Jmct frm = demarrer();
            PageMOT page = frm.getPage();
            JMCTInternalForme frame = frm.getSelectProjet().getFrame();
            // An operation at (200, 200) and an event at (220, 400).
            poser(frm, "OPERATION", 200, 200);
            poser(frm, "EVENEMENT", 220, 400);
            // Names, a link from the operation's sync to the event, a second actor and event
            // colours are set in one Swing task, so no repaint sees them half done.
            faire(() -> {
                page.getListeOperation().get(0).setNom("Valider");
                page.getListeEvenement().get(0).setNom("Demande");
                page.getListeLien().add(new Lien(page.getListeOperation().get(0).getSync(), page.getListeEvenement().get(0)));
                page.ajouterActeurListe();
                page.getListeActeur().get(1).setNom("Accueil");
                page.setColorAllEvenement(Color.ORANGE, Color.RED, Color.BLUE, true, false);
            });
            // Queued with invokeLater because it shows a modal chooser; faire would block until
            // the chooser closed. The name "a" has no extension, and the assertions below expect
            // a.mot.
            SwingUtilities.invokeLater(frame::enregistrerSous);
            choisir(new File(dir, "a"));
            // A second save to the path now known, with no chooser. The file's history is then
            // expected to hold two entries, "Création" then "Modification" by Setting.developpeur.
            faire(frame::enregistrer);
            File a = new File(dir, "a.mot");
            assertEquals("JMOT : " + a.getPath(), frm.getTitle());
            // The first object in the file is read as a ProprietesMCT.
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(a))) {
                List<DeveloppeurModif> h = ((ProprietesMCT) in.readObject()).getHistorique();
                assertEquals(2, h.size());
                assertEquals("Création", h.get(0).getTypeModif());
                assertEquals("Modification", h.get(1).getTypeModif());
                assertEquals(Setting.developpeur, h.get(1).getDeveloppeur());
            }

            // Reset before the second window, so the orange later read from Parametre comes from
            // the loaded file.
            style.initierParametre();
            Jmct frm2 = demarrer();
            JMCTInternalForme frame2 = frm2.getSelectProjet().getFrame();
            ouvrir(frm2, a, frame2).get(20, TimeUnit.SECONDS);
            PageMOT p2 = frame2.getPage();
            Operation op = p2.getListeOperation().get(0);
            Evenement ev = p2.getListeEvenement().get(0);
            assertEquals("Valider", op.getNom());
            assertEquals("Demande", ev.getNom());
            // assertSame checks that the loaded link points to the very operation sync and event
            // in the loaded lists, not to copies.
            assertSame(op.getSync(), p2.getListeLien().get(0).getRegle());
            assertSame(ev, p2.getListeLien().get(0).getRelation());
            // Two labels are expected, and label 1 points to the loaded operation.
            assertEquals(2, p2.getListeEtiquete().size());
            assertSame(op, p2.getListeEtiquete().get(1).getOperation());
            assertEquals("Accueil", p2.getListeActeur().get(1).getNom());
            // The explorer nodes of the second window are built from the loaded names.
            assertEquals("Valider", frame2.getOperationNode().getChildAt(0).toString());
            assertEquals("Demande", frame2.getEvenementNode().getChildAt(0).toString());
            assertEquals("Accueil", frame2.getActeurNode().getChildAt(0).toString());
            assertEquals(Color.ORANGE, ev.getClFondEven());
            assertEquals(Color.ORANGE, Parametre.clFondEven);
            assertEquals(a.getPath(), frame2.getChemin());
        } finally {
            // Runs even when an assertion fails, so later tests start from default parameters and
            // the original counter.
            style.initierParametre();
            Setting.afficherDonation = compteur;
        }
    }

    /** un dossier absent : l'erreur montree, le document reste modifie et sans chemin */
    @Test
    void unEnregistrementQuiEchoueLaisseLeDocumentNonEnregistre() throws Exception {
        int compteur = Setting.afficherDonation;
        try {
            Setting.afficherDonation = 0;
            Jmct frm = demarrer();
            JMCTInternalForme frame = frm.getSelectProjet().getFrame();
            poser(frm, "OPERATION", 200, 200);
            // The folder "absent" does not exist, so the write fails.
            File absent = new File(dir, "absent/a");
            SwingUtilities.invokeLater(frame::enregistrerSous);
            choisir(absent);
            assertTrue(message("Exceptions").contains("FileNotFoundException"));
            // A document without a path shows the chooser here too, so choisir is needed again.
            SwingUtilities.invokeLater(frame::enregistrer);
            choisir(absent);
            assertTrue(message("Exceptions").contains("FileNotFoundException"));
            // An empty task on the Swing thread returns only after the tasks queued before it have
            // run, so the state is read once enregistrer is finished.
            faire(() -> { });
            // After both failures the document has no path and is still marked as modified.
            assertEquals("", frame.getChemin());
            assertTrue(frame.isModifier());
            // With a path set, enregistrer writes straight to it, so only the error dialog
            // appears.
            frame.setChemin(absent.getPath() + ".mot");
            SwingUtilities.invokeLater(frame::enregistrer);
            assertTrue(message("Exceptions").contains("FileNotFoundException"));
            faire(() -> { });
            assertTrue(frame.isModifier());
        } finally {
            Setting.afficherDonation = compteur;
        }
    }

    /** un fichier d'une autre classe ou mal forme : un message d'erreur, et le chargement se termine */
    @Test
    void unFichierQuiNeTientPasUnMOTMontreUneErreur() throws Exception {
        Jmct frm = demarrer();
        JMCTInternalForme frame = frm.getSelectProjet().getFrame();
        File etranger = new File(dir, "etranger.mot"), casse = new File(dir, "casse.mot");
        // A HashMap is expected to be rejected with InvalidClassException; the second file has a
        // Config and then a String where a list is read, expected to fail with ClassCastException.
        try (ObjectOutputStream o = new ObjectOutputStream(new FileOutputStream(etranger))) {
            o.writeObject(new HashMap<>(Map.of("a", "b")));
        }
        try (ObjectOutputStream o = new ObjectOutputStream(new FileOutputStream(casse))) {
            o.writeObject(new Config());
            o.writeObject("pas une liste");
        }
        ThreadOuvrir t = ouvrir(frm, etranger, frame);
        // The error dialog is answered before waiting on the worker.
        assertTrue(message("Exceptions").contains("InvalidClassException"));
        t.get(20, TimeUnit.SECONDS);
        t = ouvrir(frm, casse, frame);
        assertTrue(message("Exceptions").contains("ClassCastException"));
        // After the ClassCastException the worker is expected to finish with the value 1.
        assertEquals(1, t.get(20, TimeUnit.SECONDS));
    }

    @Test
    void unFichier01SansProprietesSOuvre() throws Exception {
        Jmct frm = demarrer();
        JMCTInternalForme frame = frm.getSelectProjet().getFrame();
        Operation op = new Operation(new Point(200, 200), 150, 40);
        op.setNom("Ancienne");
        Evenement ev = new Evenement(new Point(220, 400), 50, 20);
        File f = new File(dir, "v01.mot");
        // Older layout with no ProprietesMCT: a Config, then eight lists, namely operations,
        // events, the BDD, an empty list, links, another empty list, the page's current actors and
        // two labels tied to op.
        try (ObjectOutputStream o = new ObjectOutputStream(new FileOutputStream(f))) {
            o.writeObject(new Config());
            o.writeObject(new ArrayList<>(List.of(op)));
            o.writeObject(new ArrayList<>(List.of(ev)));
            o.writeObject(new ArrayList<>(List.of(new BDD(400, 300))));
            o.writeObject(new ArrayList<>());
            o.writeObject(new ArrayList<>(List.of(new Lien(op.getSync(), ev))));
            o.writeObject(new ArrayList<>());
            o.writeObject(frame.getPage().getListeActeur());
            o.writeObject(new ArrayList<>(List.of(new EtiquettePeriode(50, 0, 50, 50, op), new EtiquetteType(660, 0, 50, 50, op))));
        }
        ouvrir(frm, f, frame).get(20, TimeUnit.SECONDS);
        PageMOT page = frame.getPage();
        assertEquals("Ancienne", page.getListeOperation().get(0).getNom());
        assertSame(page.getListeEvenement().get(0), page.getListeLien().get(0).getRelation());
        // The BDD is expected in the extra list.
        assertEquals(1, page.getListeExtrat().size());
        assertEquals(2, page.getListeEtiquete().size());
        assertEquals("Ancienne", frame.getOperationNode().getChildAt(0).toString());
        assertEquals(f.getPath(), frame.getChemin());
    }

    /** date du dernier enregistrement demain : refuse, et le document ouvert pour lui se ferme */
    @Test
    void unFichierEnregistreApresAujourdhuiEstRefuse() throws Exception {
        Jmct frm = demarrer();
        JMCTInternalForme frame = frm.getSelectProjet().getFrame();
        // Properties with one "Création" entry; the private field derniereDate is then set by
        // reflection to three days ahead, 3 × 24 × 3600 × 1000 = 259,200,000 ms.
        ProprietesMCT prop = new ProprietesMCT("futur", Setting.developpeur);
        prop.addNwModification(Setting.developpeur, "Création");
        java.lang.reflect.Field date = ProprietesMCT.class.getDeclaredField("derniereDate");
        date.setAccessible(true);
        date.set(prop, new Date(System.currentTimeMillis() + 3L * 24 * 3600 * 1000));
        frame.getPage().setPropriete(prop);
        File f = new File(dir, "futur.mot");
        // sauvegarderFlux runs on the Swing thread and is expected to return true.
        assertTrue(edt(() -> frame.sauvegarderFlux(f.getPath())));

        // A new project gives the load its own frame2, leaving frame as the first project.
        faire(frm::nouveauProjet);
        JMCTInternalForme frame2 = frm.getSelectProjet().getFrame();
        ThreadOuvrir t = ouvrir(frm, f, frame2);
        // The refusal shows under the title "Message".
        assertTrue(message("Message").contains("erreur Synch n°07"));
        t.get(20, TimeUnit.SECONDS);
        // After the refusal only one project is left, frame is selected again, frame2 is hidden
        // and frame's page is unchanged.
        assertEquals(1, frm.getExplorer().getRacine().getChildCount());
        assertSame(frame, frm.getSelectProjet().getFrame());
        assertFalse(frame2.isVisible());
        assertTrue(frame.getPage().getListeOperation().isEmpty());
    }

    @Test
    void ouvrirUnFichierDejaOuvertLeRameneSeulementDevant() throws Exception {
        Jmct frm = demarrer();
        JMCTInternalForme frame = frm.getSelectProjet().getFrame();
        File f = new File(dir, "b.mot");
        // The file is saved and given to frame as its path, so opening it again finds it already
        // open.
        assertTrue(edt(() -> frame.sauvegarderFlux(f.getPath())));
        frame.setChemin(f.getPath());
        faire(frm::nouveauProjet);
        // The new project sits in front, putting frame at position 1.
        assertEquals(1, frame.getDesktopPane().getPosition(frame));
        SwingUtilities.invokeLater(frm::ouvrir);
        choisir(f);
        assertTrue(message("Message").contains("déja ouvert"));
        faire(() -> { });
        // Still two projects, no third one opened, and frame moved to the front at position 0.
        assertEquals(2, frm.getExplorer().getRacine().getChildCount());
        assertEquals(0, frame.getDesktopPane().getPosition(frame));
    }

    /** fichier MCT : en-tete, operations, evenements, symboles, un objet, liens, un objet */
    @Test
    void importerDesOperationsMCTAjouteOperationsEtiquettesEtNoeudsSansLesPostes() throws Exception {
        Jmct frm = demarrer();
        Operation op1 = new Operation(new Point(200, 200), 150, 40);
        Operation op2 = new Operation(new Point(200, 400), 150, 40);
        op2.setNom("Archiver");
        Evenement ev = new Evenement(new Point(220, 300), 50, 20);
        Acteur poste = new Acteur(300, 300, 50, 30);
        // The symbols are an Acteur, poste, and a BDD.
        ArrayList<ComposantMct> symboles = new ArrayList<>(List.of(poste, new BDD(400, 300)));
        File f = new File(dir, "import.mct");
        // Order read by the import: the header "MCT", operations, events, symbols, an object,
        // links, an object.
        try (ObjectOutputStream o = new ObjectOutputStream(new FileOutputStream(f))) {
            o.writeObject("MCT");
            o.writeObject(new ArrayList<>(List.of(op1, op2)));
            o.writeObject(new ArrayList<>(List.of(ev)));
            o.writeObject(symboles);
            o.writeObject("objet");
            // The second link starts at poste.
            o.writeObject(new ArrayList<>(List.of(new Lien(op1.getSync(), ev), new Lien(poste, ev))));
            o.writeObject("objet");
        }
        PageMOT page = frm.getPage();
        // le fil Swing occupe, comme pendant une peinture : la page n'est pas touchee d'ailleurs
        CountDownLatch peinture = new CountDownLatch(1);
        SwingUtilities.invokeLater(() -> {
            try {
                // An interrupt only ends the wait.
                peinture.await();
            } catch (InterruptedException e) {
            }
        });
        ThreadImporterOperation t = new ThreadImporterOperation(frm, f.getPath());
        t.execute();
        Thread.sleep(500);
        // Read while the Swing thread is still held, but asserted only after countDown and get, so
        // a failed assertion cannot leave the Swing thread blocked.
        boolean intacte = page.getListeOperation().isEmpty();
        peinture.countDown();
        t.get(20, TimeUnit.SECONDS);
        assertTrue(intacte);
        // Both operations are added with two labels each, four in all, and label 3 points to the
        // second one. Only the BDD goes to the extras, and the link from poste is left out.
        assertEquals(2, page.getListeOperation().size());
        assertEquals("Archiver", page.getListeOperation().get(1).getNom());
        assertEquals(4, page.getListeEtiquete().size());
        assertSame(page.getListeOperation().get(1), page.getListeEtiquete().get(3).getOperation());
        assertEquals(2, frm.getSelectProjet().getFrame().getOperationNode().getChildCount());
        assertEquals(1, page.getListeExtrat().size());
        assertTrue(page.getListeExtrat().get(0) instanceof BDD);
        assertEquals(1, page.getListeLien().size());
    }
}
