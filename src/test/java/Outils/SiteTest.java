/*
 * Checks the program's contact with the publisher's site, a launch-day record kept in a file, and
 * the donation reminder shown on save. The first test starts a local HTTP server on the port the
 * JVM proxy points to, launches the application and decodes the one request it gets. The second
 * test builds several Licence objects on one file with given dates and reads back the stored count
 * and dates. The third test drives saves through the Swing event queue while setting the static
 * Setting.afficherDonation, and restores that static field afterwards so later tests see their
 * usual value.
 */
package Outils;

import static ihm.Ui.*;
import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;

import formes.FormeRappelDonation;
import formes.JMCTInternalForme;

import ihm.Jmct;

import java.awt.Window;
import java.io.File;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Le site de l'editeur : rapport d'activite, releve des jours d'utilisation, rappel de don. */
class SiteTest {

    /** le site est joint par le proxy de la JVM (127.0.0.1:18089, voir pom.xml) */
    @Test
    void auDemarrageUnRapportDActiviteArriveAuSite() throws Exception {
        // Written by the server thread and read by the test thread, so a thread-safe list is used.
        List<URI> recues = new CopyOnWriteArrayList<>();
        // Binds the port named in the proxy note above; the test fails at this line if that port
        // is already taken.
        HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 18089), 0);
        // Every path is recorded and answered with status 200 and no body (length -1).
        site.createContext("/", ex -> {
            recues.add(ex.getRequestURI());
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        site.start();
        try {
            Jmct frm = demarrer();
            // Polls up to 100 times 50 ms, so the launch has about 5 seconds to send its report.
            for (int i = 0; i < 100 && recues.isEmpty(); i++) {
                Thread.sleep(50);
            }
            // The extra wait gives a second, unexpected request time to arrive before the count is
            // checked to be exactly one.
            Thread.sleep(300);
            assertEquals(1, recues.size());
            URI u = recues.get(0);
            assertTrue(u.getPath().endsWith("/activityDaySoft.php"), u.toString());
            Map<String, String> p = new HashMap<>();
            // Splits the raw query on '&' and each pair on the first '=' only (limit 2), then
            // URL-decodes the value as UTF-8, so "d=2024%2F03%2F10" gives d -> "2024/03/10".
            for (String kv : u.getRawQuery().split("&")) {
                String[] t = kv.split("=", 2);
                p.put(t[0], URLDecoder.decode(t[1], StandardCharsets.UTF_8));
            }
            assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()), p.get("d"));
            assertEquals(frm.getLic().getAchehal_wussan(), p.get("k"));
            assertEquals(Setting.developpeur, p.get("dev"));
        } finally {
            site.stop(0);
        }
    }

    @Test
    void unLancementUnAutreJourCompteUnJourDePlus(@TempDir File dir) throws Exception {
        // Each Licence below is built on the same file in a temporary folder, so each one reads
        // what the one before it wrote.
        String f = new File(dir, ".jmot").getPath();
        SimpleDateFormat j = new SimpleDateFormat("dd/MM/yyyy");
        Licence l1 = new Licence(f, j.parse("10/03/2024"));
        assertEquals("1", l1.getAchehal_wussan());
        // A second launch on the same day must not raise the count, which the "2" checked two
        // lines down proves.
        new Licence(f, j.parse("10/03/2024"));
        Licence l2 = new Licence(f, j.parse("12/03/2024"));
        assertEquals("2", l2.getAchehal_wussan());
        // After a launch two days later the latest date moves to 12/03 while the other stored date
        // keeps the first launch, 10/03.
        assertEquals(j.parse("12/03/2024"), new Date(l2.getDateUkhaddim()));
        assertEquals(j.parse("10/03/2024"), new Date(l2.getDateIfouk()));
    }

    /**
     * Lists only the reminder windows that are on screen; disposed or hidden ones are left out.
     */
    private static List<Window> rappels() {
        List<Window> l = new ArrayList<>();
        for (Window w : Window.getWindows()) {
            if (w instanceof FormeRappelDonation && w.isShowing()) {
                l.add(w);
            }
        }
        return l;
    }

    /** le compteur passe de 17 a 18 sans rien montrer ; l'enregistrement suivant montre le rappel */
    @Test
    void le19eEnregistrementMontreLeRappelPuisRemetLeCompteurAZero(@TempDir File dir) throws Exception {
        // Saved so that the finally block puts the shared static counter back whatever the test
        // does.
        int avant = Setting.afficherDonation;
        try {
            Jmct frm = demarrer();
            JMCTInternalForme frame = frm.getSelectProjet().getFrame();
            frame.setChemin(new File(dir, "r.mot").getPath());
            Setting.afficherDonation = 17;
            // The save is queued on the event thread so that a modal dialog, if one opens, does
            // not block the test thread.
            SwingUtilities.invokeLater(frame::enregistrer);
            faire(() -> { });
            List<Window> montres = rappels();
            // Any reminder shown by mistake is closed before the assertion so it cannot stay open
            // during later tests.
            montres.forEach(Window::dispose);
            assertTrue(montres.isEmpty());
            assertEquals(18, Setting.afficherDonation);

            // Queued again because this save opens a modal dialog, and the test thread must stay
            // free to find it and click "Fermer".
            SwingUtilities.invokeLater(frame::enregistrer);
            JDialog d = dialogue("Faire un don");
            assertTrue(d.isModal());
            cliquer(d, "Fermer");
            faire(() -> { });
            assertFalse(d.isShowing());
            assertEquals(0, Setting.afficherDonation);
        } finally {
            Setting.afficherDonation = avant;
        }
    }
}
