package Outils;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

/**
 * Lecture d'une adresse du site de l'éditeur. Passe par java.net.URL, donc par les réglages de
 * proxy de la JVM (http.proxyHost / http.proxyPort).
 */
public class InfoSite {

    /** Texte répondu par l'adresse ; "" en cas d'échec, sans exception. */
    public static String dump(String url) {
        try {
            URLConnection c = new URL(url).openConnection();
            c.setConnectTimeout(3000);
            c.setReadTimeout(3000);
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            return "";
        }
    }
}
