/*
 * Pairs a project's internal frame with a main-project flag that starts true; an activated
 * JMCTInternalForme hands its Projet to the main window.
 */
package formes;

public class Projet {
JMCTInternalForme frame;
boolean mainProjet;

    public Projet(JMCTInternalForme frame) {
        this.frame = frame;
        this.mainProjet = true;
    }

    public JMCTInternalForme getFrame() {
        return frame;
    }

    public void setFrame(JMCTInternalForme frame) {
        this.frame = frame;
    }

    
    
      public boolean isMainProjet() {
        return mainProjet;
    }

    public void setMainProjet(boolean mainProjet) {
        this.mainProjet = mainProjet;
    }
    
    
    
}
