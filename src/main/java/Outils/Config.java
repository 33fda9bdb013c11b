/*
 * Serializable snapshot of the style held in Parametre's static fields: three colours per element
 * kind, shadow and gradient flags for four kinds, and three fonts. The constructor takes the
 * current Parametre values and saveParametre refreshes them. initierParametre writes them back, so
 * elements created afterwards use this document's style. Each field has one line in each method,
 * so a style added to Parametre needs a field here and an assignment in both methods, or it is
 * neither saved nor restored.
 */
package Outils;

import java.awt.Color;
import java.awt.Font;
import java.io.Serializable;

/**
 * Style d'un document (couleurs, ombre, dégradé, polices), enregistré dans son fichier .mot.
 * saveParametre prend les valeurs de Parametre, initierParametre les y remet.
 */
@SuppressWarnings("serial")
public class Config implements Serializable {

    /**
     * Colour triplets for the Acteur, Com, Even, Op, Regle, Sync and Tache kinds, in the same
     * order as in Parametre.
     */
    private Color clCadreActeur, clFondActeur, clStringActeur;
    private Color clCadreCom, clFondCom, clStringCom;
    private Color clCadreEven, clFondEven, clStringEven;
    private Color clCadreOp, clFondOp, clStringOp;
    private Color clCadreRegle, clFondRegle, clStringRegle;
    private Color clCadreSync, clFondSync, clStringSync;
    private Color clCadreTache, clFondTache, clStringTache;
    /**
     * Only four kinds carry shadow and gradient flags; Regle, Sync and Tache have none here.
     */
    private boolean ombreActeur, ombreCom, ombreEven, ombreOp;
    private boolean degradeeActeur, degradeeCom, degradeeEven, degradeeOp;
    private Font font, fontGras, fontItalic;

    /**
     * A new Config captures Parametre as it is at construction time, so a document created after
     * another one's style was restored inherits that style.
     */
    public Config() {
        saveParametre();
    }

    /** Remet le style de ce document dans Parametre. */
    public void initierParametre() {
        // Writing back replaces global state: every page that creates elements afterwards uses
        // these values, not only this document.
        Parametre.clCadreActeur = clCadreActeur; Parametre.clFondActeur = clFondActeur; Parametre.clStringActeur = clStringActeur;
        Parametre.clCadreCom = clCadreCom; Parametre.clFondCom = clFondCom; Parametre.clStringCom = clStringCom;
        Parametre.clCadreEven = clCadreEven; Parametre.clFondEven = clFondEven; Parametre.clStringEven = clStringEven;
        Parametre.clCadreOp = clCadreOp; Parametre.clFondOp = clFondOp; Parametre.clStringOp = clStringOp;
        Parametre.clCadreRegle = clCadreRegle; Parametre.clFondRegle = clFondRegle; Parametre.clStringRegle = clStringRegle;
        Parametre.clCadreSync = clCadreSync; Parametre.clFondSync = clFondSync; Parametre.clStringSync = clStringSync;
        Parametre.clCadreTache = clCadreTache; Parametre.clFondTache = clFondTache; Parametre.clStringTache = clStringTache;
        Parametre.ombreActeur = ombreActeur; Parametre.ombreCom = ombreCom; Parametre.ombreEven = ombreEven; Parametre.ombreOp = ombreOp;
        Parametre.degradeeActeur = degradeeActeur; Parametre.degradeeCom = degradeeCom;
        Parametre.degradeeEven = degradeeEven; Parametre.degradeeOp = degradeeOp;
        Parametre.font = font; Parametre.fontGras = fontGras; Parametre.fontItalic = fontItalic;
    }

    /** Prend le style courant de Parametre. */
    public void saveParametre() {
        clCadreActeur = Parametre.clCadreActeur; clFondActeur = Parametre.clFondActeur; clStringActeur = Parametre.clStringActeur;
        clCadreCom = Parametre.clCadreCom; clFondCom = Parametre.clFondCom; clStringCom = Parametre.clStringCom;
        clCadreEven = Parametre.clCadreEven; clFondEven = Parametre.clFondEven; clStringEven = Parametre.clStringEven;
        clCadreOp = Parametre.clCadreOp; clFondOp = Parametre.clFondOp; clStringOp = Parametre.clStringOp;
        clCadreRegle = Parametre.clCadreRegle; clFondRegle = Parametre.clFondRegle; clStringRegle = Parametre.clStringRegle;
        clCadreSync = Parametre.clCadreSync; clFondSync = Parametre.clFondSync; clStringSync = Parametre.clStringSync;
        clCadreTache = Parametre.clCadreTache; clFondTache = Parametre.clFondTache; clStringTache = Parametre.clStringTache;
        ombreActeur = Parametre.ombreActeur; ombreCom = Parametre.ombreCom; ombreEven = Parametre.ombreEven; ombreOp = Parametre.ombreOp;
        degradeeActeur = Parametre.degradeeActeur; degradeeCom = Parametre.degradeeCom;
        degradeeEven = Parametre.degradeeEven; degradeeOp = Parametre.degradeeOp;
        font = Parametre.font; fontGras = Parametre.fontGras; fontItalic = Parametre.fontItalic;
    }
}
