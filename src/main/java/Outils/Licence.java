package Outils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

/**
 * Relevé d'utilisation gardé entre deux lancements dans un petit fichier (Properties) : dernier
 * jour d'utilisation (dateUkhaddim), fin de validité (dateIfouk) et nombre de jours d'utilisation
 * (achehal_wussan). Les dates sont au format "MM/dd/yyyy", que new Date(String) sait lire.
 * Rien n'est vérifié ni refusé ici.
 */
public class Licence {

    private String dateUkhaddim;
    private String dateIfouk;
    private String achehal_wussan;

    /**
     * Premier lancement : les deux dates valent ce jour et le compte 1. Un lancement un jour plus
     * tard que le dernier jour enregistré compte un jour de plus et devient le dernier jour.
     */
    public Licence(String chemin, Date jour) {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
        String aujourdhui = format.format(jour);
        Properties prop = new Properties();
        File fichier = new File(chemin);
        try (InputStream in = new FileInputStream(fichier)) {
            prop.load(in);
        } catch (IOException e) {
            // pas encore de fichier : premier lancement
        }
        dateUkhaddim = prop.getProperty("dateUkhaddim");
        dateIfouk = prop.getProperty("dateIfouk");
        achehal_wussan = prop.getProperty("achehal_wussan");
        try {
            int nb = Integer.parseInt(achehal_wussan.trim());
            format.parse(dateIfouk);
            if (format.parse(aujourdhui).after(format.parse(dateUkhaddim))) {
                achehal_wussan = String.valueOf(nb + 1);
                dateUkhaddim = aujourdhui;
            }
        } catch (NullPointerException | NumberFormatException | ParseException e) {
            dateUkhaddim = aujourdhui;
            dateIfouk = aujourdhui;
            achehal_wussan = "1";
        }
        prop.setProperty("dateUkhaddim", dateUkhaddim);
        prop.setProperty("dateIfouk", dateIfouk);
        prop.setProperty("achehal_wussan", achehal_wussan);
        if (fichier.getAbsoluteFile().getParentFile() != null) fichier.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(fichier)) {
            prop.store(out, "JMOT");
        } catch (IOException e) {
            // le relevé ne sera pas gardé ; le programme continue
        }
    }

    public String getDateUkhaddim() {
        return dateUkhaddim;
    }

    public String getDateIfouk() {
        return dateIfouk;
    }

    public String getAchehal_wussan() {
        return achehal_wussan;
    }
}
