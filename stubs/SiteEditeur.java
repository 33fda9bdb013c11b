/*
 * Stand-in for the publisher's site www.editeur-logiciel.example (activity report and donation
 * page), for running JMOT without reaching the outside.
 *
 * JMOT reaches it as an HTTP proxy, so the addresses in the code stay as written:
 *   java stubs/SiteEditeur.java [port]            (default port 8089)
 *   java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8089 -jar target/jmot-0.2.1.jar
 *
 * It answers /activityDaySoft.php and /tentedon.php (anything else: 404), prints one line per
 * request with the page name and the parameters k, p, dev, d, d2, v, os, l, m, s decoded, and
 * answers a small HTML page listing what it received.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class SiteEditeur {

    private static final String[] PARAMETRES = {"k", "p", "dev", "d", "d2", "v", "os", "l", "m", "s"};

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer serveur = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // Through a proxy the request line holds the absolute address; the server matches the
        // contexts on its path only, so one root context sorts the pages itself.
        serveur.createContext("/", SiteEditeur::repondre);
        serveur.start();
        System.out.println("SiteEditeur : http://127.0.0.1:" + port + " (proxy de www.editeur-logiciel.example)");
    }

    private static void repondre(HttpExchange ech) throws IOException {
        String chemin = ech.getRequestURI().getPath();
        if (!"/activityDaySoft.php".equals(chemin) && !"/tentedon.php".equals(chemin)) {
            System.out.println("404 " + ech.getRequestURI());
            envoyer(ech, 404, "<html><body><h1>404</h1></body></html>");
            return;
        }
        Map<String, String> valeurs = lire(ech.getRequestURI().getRawQuery());
        String page = chemin.substring(1);
        StringBuilder ligne = new StringBuilder(page);
        StringBuilder html = new StringBuilder("<html><body><h1>" + echapper(page) + "</h1><ul>");
        for (String p : PARAMETRES) {
            String v = valeurs.getOrDefault(p, "");
            ligne.append(' ').append(p).append('=').append(v);
            html.append("<li>").append(p).append(" = ").append(echapper(v)).append("</li>");
        }
        System.out.println(ligne);
        envoyer(ech, 200, html.append("</ul></body></html>").toString());
    }

    private static Map<String, String> lire(String requete) {
        Map<String, String> valeurs = new LinkedHashMap<>();
        if (requete == null) return valeurs;
        for (String couple : requete.split("&")) {
            int i = couple.indexOf('=');
            String cle = i < 0 ? couple : couple.substring(0, i), val = i < 0 ? "" : couple.substring(i + 1);
            try {
                valeurs.put(URLDecoder.decode(cle, StandardCharsets.UTF_8), URLDecoder.decode(val, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                valeurs.put(cle, val);
            }
        }
        return valeurs;
    }

    private static String echapper(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void envoyer(HttpExchange ech, int code, String html) throws IOException {
        byte[] corps = html.getBytes(StandardCharsets.UTF_8);
        ech.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ech.sendResponseHeaders(code, corps.length);
        try (OutputStream out = ech.getResponseBody()) {
            out.write(corps);
        }
    }
}
