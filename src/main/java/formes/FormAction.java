package formes;

/**
 * Actions d'un document que la fenetre principale transmet au document selectionne.
 */
public interface FormAction {

    void ouvrir();

    void enregistrer();

    void enregistrerSous();

    void exporterImage();

    void imprimer();
}
