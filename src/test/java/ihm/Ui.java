/*
 * Helpers for Swing tests that run work on the event dispatch thread and wait for it, find showing
 * dialogs and components by type or button text, and drive a PageMOT with built mouse events. edt
 * and faire are the base: every click, drag, paint and button press passes through invokeAndWait,
 * so each helper returns only after the Swing thread has handled it. Because of invokeAndWait,
 * these helpers must be called from a thread other than the event dispatch thread.
 */
package ihm;

import formes.PageMOT;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Aides des tests : le fil Swing, les dialogues ouverts, les boutons et les evenements souris.
 */
public final class Ui {

    private Ui() {
    }

    /**
     * Runs c on the Swing thread and waits. The result and any Exception are kept in atomic
     * references because the Runnable cannot throw a checked exception.
     */
    public static <T> T edt(Callable<T> c) throws Exception {
        AtomicReference<T> r = new AtomicReference<>();
        AtomicReference<Exception> e = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                r.set(c.call());
            } catch (Exception ex) {
                e.set(ex);
            }
        });
        // Rethrown in the caller's thread with its own type, so tests see the exception itself
        // rather than a wrapper.
        if (e.get() != null) {
            throw e.get();
        }
        return r.get();
    }

    public static void faire(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** la fenetre principale, affichee comme au demarrage */
    public static Jmct demarrer() throws Exception {
        return edt(() -> {
            Jmct f = new Jmct();
            f.setVisible(true);
            return f;
        });
    }

    /** pose un element avec un mode de la barre d'outils */
    public static void poser(Jmct frm, String etat, int x, int y) throws Exception {
        frm.getBar().setEtat(etat);
        cliquer(frm.getPage(), x, y, 1);
    }

    /** attend un dialogue visible dont le titre contient texte (10 s au plus) */
    public static JDialog dialogue(String texte) throws Exception {
        // Polls every 50 ms for up to 200 rounds, which is 10 s, because the dialog is usually
        // opened by an invokeLater and may not be showing yet.
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                // The title only needs to contain texte, and the first matching window found is
                // returned.
                if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getTitle().contains(texte)) {
                    return (JDialog) w;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("pas de dialogue " + texte);
    }

    /**
     * Depth-first walk in getComponents order, with each parent listed before its children; a
     * matching container is still searched, and c itself is never included.
     */
    public static <T extends Component> List<T> tous(Container c, Class<T> type) {
        List<T> l = new ArrayList<>();
        for (Component x : c.getComponents()) {
            if (type.isInstance(x)) {
                l.add(type.cast(x));
            }
            if (x instanceof Container) {
                l.addAll(tous((Container) x, type));
            }
        }
        return l;
    }

    /**
     * index counts in the order tous returns; too few matches gives IndexOutOfBoundsException.
     */
    public static <T extends Component> T trouver(Container c, Class<T> type, int index) {
        return tous(c, type).get(index);
    }

    /**
     * Takes the first button whose text equals texte exactly and clicks it through doClick on the
     * Swing thread.
     */
    public static void cliquer(Container c, String texte) throws Exception {
        for (AbstractButton b : tous(c, AbstractButton.class)) {
            if (texte.equals(b.getText())) {
                faire(b::doClick);
                return;
            }
        }
        throw new AssertionError("pas de bouton " + texte);
    }

    /**
     * The page is both source and target. Moves and drags carry NOBUTTON, presses and releases
     * BUTTON1, and the popup trigger flag is always false.
     */
    private static void souris(PageMOT page, int id, int x, int y, int clics, int mod) throws Exception {
        faire(() -> page.dispatchEvent(new MouseEvent(page, id, System.currentTimeMillis(), mod, x, y, clics, false,
                id == MouseEvent.MOUSE_MOVED || id == MouseEvent.MOUSE_DRAGGED ? MouseEvent.NOBUTTON : MouseEvent.BUTTON1)));
    }

    /** clic simple ou double (presse puis relache) */
    public static void cliquer(PageMOT page, int x, int y, int clics) throws Exception {
        // The press carries BUTTON1_DOWN_MASK and the release none, as the button is up by then;
        // with clics = 2 both events report a double click.
        souris(page, MouseEvent.MOUSE_PRESSED, x, y, clics, InputEvent.BUTTON1_DOWN_MASK);
        souris(page, MouseEvent.MOUSE_RELEASED, x, y, clics, 0);
    }

    public static void survoler(PageMOT page, int x, int y) throws Exception {
        souris(page, MouseEvent.MOUSE_MOVED, x, y, 0, 0);
    }

    /** presse en (x1, y1), glisse jusqu'a (x2, y2), peint la page, puis relache */
    public static void glisser(PageMOT page, int x1, int y1, int x2, int y2) throws Exception {
        souris(page, MouseEvent.MOUSE_PRESSED, x1, y1, 1, InputEvent.BUTTON1_DOWN_MASK);
        // One step at the midpoint, with integer division: from (100, 100) to (301, 200) it passes
        // through (200, 150).
        souris(page, MouseEvent.MOUSE_DRAGGED, (x1 + x2) / 2, (y1 + y2) / 2, 1, InputEvent.BUTTON1_DOWN_MASK);
        souris(page, MouseEvent.MOUSE_DRAGGED, x2, y2, 1, InputEvent.BUTTON1_DOWN_MASK);
        // Painting before the release draws the page while the drag is still in progress.
        peindre(page);
        souris(page, MouseEvent.MOUSE_RELEASED, x2, y2, 1, 0);
    }

    /** mode LIEN : presse sur a, relache sur b */
    public static void lier(Jmct frm, jmct.ComposantMct a, jmct.ComposantMct b) throws Exception {
        frm.getBar().setEtat("LIEN");
        glisser(frm.getPage(), a.getCentreX(), a.getCentreY(), b.getCentreX(), b.getCentreY());
    }

    /** peint la page dans une image, comme l'ecran le fait */
    public static BufferedImage peindre(PageMOT page) throws Exception {
        return edt(() -> {
            // Fixed 1000 by 800 RGB image, so only that part of the page is drawn.
            BufferedImage img = new BufferedImage(1000, 800, BufferedImage.TYPE_INT_RGB);
            page.paint(img.getGraphics());
            return img;
        });
    }
}
