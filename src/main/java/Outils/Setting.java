package Outils;

/**
 * Réglages de la session : l'auteur écrit dans l'historique, le compteur des enregistrements
 * (rappel de don) et le déplacement des objets quand un poste de travail s'élargit.
 */
public class Setting {

    public static String developpeur = System.getProperty("user.name");
    public static int afficherDonation = 0;
    public static boolean moveAllObject = true;
}
