/*
 * Tests some Parametre helpers and behaviour that reaches through it: counting days, making
 * URL-safe text, the grid toggle, per-document event styles, and image export. The UI tests start
 * the application with demarrer, run actions through faire or edt, and check results on painted
 * page images. One test changes Parametre's static style fields, so it saves a Config first and
 * puts it back at the end.
 */
package Outils;

import static ihm.Ui.*;
import static org.junit.jupiter.api.Assertions.*;

import formes.JMCTInternalForme;
import formes.PageMOT;

import ihm.Jmct;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

import jmct.Evenement;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ParametreTest {

    /**
     * jour gives the first date minus the second in whole days, signed, and still counts correctly
     * across a month boundary.
     */
    @Test
    void jourCompteLesJoursEntiersAuTraversDUneFinDeMois() {
        Date d30 = new GregorianCalendar(2024, Calendar.JANUARY, 30).getTime();
        Date d2 = new GregorianCalendar(2024, Calendar.FEBRUARY, 2).getTime();
        // The two dates are three days apart: later first gives 3, reversed gives -3.
        assertEquals(3, Parametre.jour(d2, d30));
        assertEquals(-3, Parametre.jour(d30, d2));
    }

    /**
     * The result must hold only URL-safe characters and decode in UTF-8 back to the exact input,
     * accents and reserved signs included.
     */
    @Test
    void remplaceCharRendUneValeurSureDansUneAdresseQuiSeDecode() {
        String v = "Éric Dupont & fils=à ç?";
        String s = Parametre.remplaceChar(v);
        assertTrue(s.matches("[A-Za-z0-9%+._*-]+"), s);
        assertEquals(v, URLDecoder.decode(s, StandardCharsets.UTF_8));
    }

    @Test
    void leBoutonGrilleCacheEtMontreLaGrille() throws Exception {
        Jmct frm = demarrer();
        PageMOT page = frm.getPage();
        // The grid button is found by its icon description ending in "Regle.png".
        JToggleButton grille = tous(frm.getBar().getBarPrincipale(), JToggleButton.class).stream()
                .filter(b -> b.getIcon() instanceof ImageIcon && ((ImageIcon) b.getIcon()).getDescription().endsWith("Regle.png"))
                .findFirst().get();
        int blanc = Color.WHITE.getRGB();
        // A sample pixel differs from white while the grid is shown, and a neighbouring pixel
        // stays white.
        int avec = peindre(page).getRGB(40, 110);
        assertNotEquals(blanc, avec);
        assertEquals(blanc, peindre(page).getRGB(50, 110));
        faire(grille::doClick);
        assertEquals(blanc, peindre(page).getRGB(40, 110));
        faire(grille::doClick);
        // A second click must bring back the very same pixel colour.
        assertEquals(avec, peindre(page).getRGB(40, 110));
    }

    @Test
    void chaqueDocumentGardeSonStyleQuandOnPasseDeLUnALAutre() throws Exception {
        // Parametre's style fields are static and get changed here, so the earlier values are
        // restored in the finally block.
        Config avant = new Config();
        try {
            Jmct frm = demarrer();
            JMCTInternalForme a = frm.getSelectProjet().getFrame();
            faire(frm::nouveauMCT);
            JMCTInternalForme b = frm.getSelectProjet().getFrame();
            poser(frm, "EVENEMENT", 300, 300);
            // Restyling document b's events also loads that style into Parametre, as checked later
            // after b is activated again.
            faire(() -> b.getPage().setColorAllEvenement(Color.RED, Color.BLUE, Color.GREEN, true, true));

            activer(a);
            assertSame(a.getPage(), frm.getPage());
            faire(() -> a.getPage().setColorAllEvenement(Color.YELLOW, Color.BLACK, Color.BLACK, false, false));
            poser(frm, "EVENEMENT", 300, 300);
            // The new event in document a takes a's yellow style.
            assertEquals(Color.YELLOW, a.getPage().getListeEvenement().get(0).getClFondEven());

            activer(b);
            // Activating b must load b's event style back into Parametre.
            assertEquals(Color.RED, Parametre.clFondEven);
            assertTrue(Parametre.ombreEven && Parametre.degradeeEven);
            poser(frm, "EVENEMENT", 400, 300);
            Evenement e = b.getPage().getListeEvenement().get(1);
            assertEquals(Color.RED, e.getClFondEven());
            assertEquals(Color.BLUE, e.getClCadreEven());
            assertTrue(e.isOmbre());
            // The event placed earlier in b keeps its own red fill.
            assertEquals(Color.RED, b.getPage().getListeEvenement().get(0).getClFondEven());

            activer(a);
            assertEquals(Color.YELLOW, Parametre.clFondEven);
            assertFalse(Parametre.ombreEven);
            assertEquals(Color.YELLOW, a.getPage().getListeEvenement().get(0).getClFondEven());
        } finally {
            avant.initierParametre();
        }
    }

    /**
     * Selects the internal frame on the event thread; returning null fits edt's value-returning
     * lambda.
     */
    private static void activer(JMCTInternalForme f) throws Exception {
        edt(() -> {
            f.setSelected(true);
            return null;
        });
    }

    @Test
    void exporteImageEcritUnPngEtUnJpegLisibles(@TempDir Path dir) throws Exception {
        Jmct frm = demarrer();
        PageMOT page = frm.getPage();
        poser(frm, "EVENEMENT", 300, 300);
        // The page is painted first, so the event has its text-fitted size before the export.
        peindre(page);
        Evenement e = page.getListeEvenement().get(0);
        String png = dir.resolve("page.png").toString(), jpg = dir.resolve("page.jpg").toString();
        faire(() -> Parametre.exporteImage(page, png));
        faire(() -> Parametre.exporteImage(page, jpg));
        BufferedImage p = ImageIO.read(new File(png)), j = ImageIO.read(new File(jpg));
        assertNotNull(p);
        assertNotNull(j);
        // First bytes of the PNG and JPEG file signatures, which show each format was really
        // written.
        assertEquals(0x89, Files.readAllBytes(Path.of(png))[0] & 0xFF);
        assertEquals(0xFF, Files.readAllBytes(Path.of(jpg))[0] & 0xFF);
        assertEquals(p.getWidth(), j.getWidth());
        assertEquals(p.getHeight(), j.getHeight());
        // Two pixels below the event's top, at its horizontal centre, the PNG must show the
        // event's fill colour, while a corner far from it stays white.
        assertEquals(e.getClFondEven().getRGB(), p.getRGB(e.getCentreX(), e.getY() + 2));
        assertEquals(Color.WHITE.getRGB(), p.getRGB(5, 5));
    }
}
