package Outils;

import formes.PageMOT;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Date;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;

import mythread.ActivityDay;

/**
 * Styles par défaut des éléments (couleurs, ombre, dégradé, polices) et petits outils communs.
 * PageMOT.setColorAll* et Config.initierParametre les changent : les nouveaux éléments prennent
 * le style du document actif.
 */
public class Parametre {

    public static Color clCadreActeur = Color.BLACK, clFondActeur = new Color(230, 230, 230), clStringActeur = Color.BLACK;
    public static Color clCadreCom = Color.BLACK, clFondCom = new Color(245, 245, 245), clStringCom = Color.BLACK;
    public static Color clCadreEven = Color.BLACK, clFondEven = new Color(220, 235, 255), clStringEven = Color.BLACK;
    public static Color clCadreOp = Color.BLACK, clFondOp = new Color(210, 225, 250), clStringOp = Color.BLACK;
    public static Color clCadreRegle = Color.BLACK, clFondRegle = new Color(240, 240, 240), clStringRegle = Color.BLACK;
    public static Color clCadreSync = Color.BLACK, clFondSync = Color.WHITE, clStringSync = Color.BLACK;
    public static Color clCadreTache = Color.BLACK, clFondTache = Color.WHITE, clStringTache = Color.BLACK;

    public static boolean ombreActeur = false, ombreCom = true, ombreEven = false, ombreOp = true;
    public static boolean degradeeActeur = false, degradeeCom = false, degradeeEven = false, degradeeOp = false;

    /** Numéro du prochain poste de travail ("Poste 1", "Poste 2"...). */
    public static int numPoste = 1;

    public static Font font = new Font("Dialog", Font.PLAIN, 12);
    public static Font fontGras = new Font("Dialog", Font.BOLD, 12);
    public static Font fontItalic = new Font("Dialog", Font.ITALIC, 12);

    /** Rend une valeur sûre dans la requête d'une adresse (encodage UTF-8). */
    public static String remplaceChar(String s) {
        return s == null ? "" : URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** Adresse matérielle de la première interface réseau (hors boucle locale) qui en a une, "" sinon. */
    public static String getMac() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.isLoopback() ? null : ni.getHardwareAddress();
                if (mac == null || mac.length == 0) continue;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mac.length; i++) {
                    sb.append(i == 0 ? "" : "-").append(String.format("%02X", mac[i]));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // pas d'adresse
        }
        return "";
    }

    /** Nombre de jours entiers de d2 à d1 (négatif quand d2 est après d1). */
    public static int jour(Date d1, Date d2) {
        return ActivityDay.nombreDeJour(d1, d2);
    }

    /** Ecrit toute la page en image : JPEG pour un nom en .jpg/.jpeg, PNG sinon. */
    public static void exporteImage(PageMOT page, String nom) {
        Dimension p = page.getPreferredSize(), s = page.getSize();
        int w = Math.max(1, Math.max(p.width, s.width)), h = Math.max(1, Math.max(p.height, s.height));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        page.paint(g);
        g.dispose();
        String n = nom.toLowerCase();
        String format = (n.endsWith(".jpg") || n.endsWith(".jpeg")) ? "jpg" : "png";
        try {
            if (!ImageIO.write(img, format, new File(nom))) throw new IOException("format " + format + " non disponible");
        } catch (IOException e) {
            JOptionPane.showMessageDialog(page, " Une exception est survenue lors de l'export de l'image \n" + e.toString(), "Exceptions", JOptionPane.ERROR_MESSAGE);
        }
    }
}
