/*
 * Opens a saved model file into an internal frame from a SwingWorker whose work runs entirely on
 * the Swing event thread. ouvrirMCD reads the first serialized object to pick the format: a Config
 * selects the older layout (ouvrirVersion010), and a ProprietesMCT selects the newer one
 * (ouvrirVersion020). The newer layout first checks the stored date with
 * verifiersynchronisationSauvegarde and then reads the Config. Both layouts then read the same
 * eight lists in the same order, fill the frame's trees and set titles, path and name. The static
 * FILTRE limits which classes these streams may build, and ThreadImporterOperation reuses it.
 */
package mythread;

import Outils.Config;
import Outils.Parametre;

import formes.FormeConstruction;
import formes.JMCTInternalForme;

import ihm.Jmct;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import jmct.ProprietesMCT;

public class ThreadOuvrir extends SwingWorker {
   // un fichier ne peut construire que les classes qu'un MOT enregistre (Object : le tableau d'une ArrayList)
   static final ObjectInputFilter FILTRE = ObjectInputFilter.Config.createFilter(
           "jmct.*;extraMct.*;Outils.Config;java.util.ArrayList;java.util.Date;java.awt.Color;java.awt.Font;java.lang.Object;!*");
   private Jmct frm;
   private String cheminFichier;
   /**
    * The internal frame that receives the configuration, the lists, the trees, the name and the
    * path.
    */
   private JMCTInternalForme frame;
   /**
    * Short name used for the frame title and model name, while cheminFichier is the full path
    * shown in the main window title.
    */
   private String nameFile;
    public ThreadOuvrir(Jmct frm,String cheminFichier,String nameFile,JMCTInternalForme frame){
     this.frm=frm;
     this.frame=frame;
     this.cheminFichier=cheminFichier;
     this.nameFile=nameFile;
       
   }
    
     /**
      * Returns true when no last date is stored; otherwise it returns false only when
      * Parametre.jour(current time, stored date) is negative, and ouvrirVersion020 then refuses
      * the file.
      */
     public boolean verifiersynchronisationSauvegarde(ProprietesMCT prop){
        
       if(prop.getDerniereDate()==null)return true;
       java.util.Date dd=prop.getDerniereDate();
       java.util.Date dj=new java.util.Date();
       int nbj=Parametre.jour(dj,dd);
        if(nbj<0)return false;
       return true;
    } 
  /**
   * ob is the Config already read by ouvrirMCD, so the stream sits on the operations list; the
   * remaining objects must follow as operations, events, extras, comments, links, comment links,
   * actors and labels. Actors and labels go to the main window's page and the others to this
   * frame's page. ClassCastException is not caught here and reaches ouvrirMCD.
   */
  public void ouvrirVersion010(ObjectInputStream ois,Object ob,FormeConstruction frmCons,String nomFichier){
      try {
          // The last path is recorded before anything is read, so it stays set even when the read
          // fails.
          frm.setDernierChemin(nomFichier);
          frame.setConfig((Config) ob);
          frmCons.getjProgBar().setValue(30);
          frame.getPage().setListeOperation((ArrayList) ois.readObject());
          frame.insererOperationsTree();        
          frmCons.getjProgBar().setValue(40);
          frame.setModifier(true);
          frame.getPage().setListeEvenement((ArrayList) ois.readObject());      
          frame.insererEventsTree();
          frmCons.getjProgBar().setValue(50);
          frame.getPage().setListeExtrat((ArrayList) ois.readObject());
          frmCons.getjProgBar().setValue(60);
          frame.getPage().setListeCommentaire((ArrayList) ois.readObject());
          frmCons.getjProgBar().setValue(70);
          frame.getPage().setListeLien((ArrayList) ois.readObject());
          frmCons.getjProgBar().setValue(80);
          frame.getPage().setListeLienCommentaire((ArrayList) ois.readObject());
          frmCons.getjProgBar().setValue(90);
          frm.getPage().setListeActeur((ArrayList) ois.readObject());
          frame.insererActeursTree();
          frmCons.getjProgBar().setValue(95);
          frm.getPage().setListeEtiquete((ArrayList) ois.readObject());
          frmCons.getjProgBar().setValue(100);
          frame.initialiserParametre();
          frm.setTitle("JMOT : "+nomFichier);
          frame.setNomMCT(nameFile); 
          frame.setChemin(nomFichier);
          // The modified flag is cleared only after every list has loaded; a failure after the
          // operations are read leaves it true from the earlier setModifier call.
          frame.setModifier(false);
          frame.setTitle(nameFile);   
          // A tree failure resets the window title but keeps the loaded data.
          try{
            frm.getExplorer().initialiserTree();
             }catch(Exception ex){frm.setTitle("JMOT : ");
                    JOptionPane.showMessageDialog(frm,"Erreur : initialiser Tree ","Exceptions",JOptionPane.ERROR_MESSAGE);
                }
         } catch (IOException e) {
                frm.setTitle("JMOT : ");
               JOptionPane.showMessageDialog(frm," Une exception est survenue lors de l'ouveture \n"+e.toString(),"Exceptions",JOptionPane.ERROR_MESSAGE);
        } catch (ClassNotFoundException e) {
                frm.setTitle("JMOT : ");
               JOptionPane.showMessageDialog(frm," Une exception est survenue lors de l'ouveture \n"+e.toString(),"Exceptions",JOptionPane.ERROR_MESSAGE);
        } 
           frame.repaint();
  }
  /**
   * Follows the same sequence as ouvrirVersion010, preceded by the date check on the ProprietesMCT
   * and by reading the Config, which is the second object in this layout.
   */
  public void ouvrirVersion020(ObjectInputStream ois,Object ob,FormeConstruction frmCons,String nomFichier){
      try {
          frm.setDernierChemin(nomFichier);
          // On a failed check, the project returned by getSelectProjet is marked unmodified and
          // closed, and no list is read.
          if(!verifiersynchronisationSauvegarde((ProprietesMCT)ob)){
              JOptionPane.showMessageDialog(frm,"ERREUR :  Impossible d'ouvrir un fichier, erreur Synch n°07 \n Si l'erreur persiste, contactez le responsable de JMCT\n support@editeur-logiciel.example ");
               frm.getSelectProjet().getFrame().setModifier(false);
               
               frm.fermerMCT(frm.getSelectProjet()); 
               return;
          }
          frame.getPage().setPropriete((ProprietesMCT) ob);
          frmCons.getjProgBar().setValue(30);
          frame.setConfig((Config) ois.readObject());
          frmCons.getjProgBar().setValue(35); 
          frame.getPage().setListeOperation((ArrayList) ois.readObject());
          frame.insererOperationsTree();        
          frmCons.getjProgBar().setValue(40);
          frame.setModifier(true);
          frame.getPage().setListeEvenement((ArrayList) ois.readObject());      
          frame.insererEventsTree();
          frmCons.getjProgBar().setValue(50);
          frame.getPage().setListeExtrat((ArrayList) ois.readObject());
          frmCons.getjProgBar().setValue(60);
          frame.getPage().setListeCommentaire((ArrayList) ois.readObject());
          frmCons.getjProgBar().setValue(70);
          frame.getPage().setListeLien((ArrayList) ois.readObject());
          frmCons.getjProgBar().setValue(80);
          frame.getPage().setListeLienCommentaire((ArrayList) ois.readObject());
          frmCons.getjProgBar().setValue(90);
          frm.getPage().setListeActeur((ArrayList) ois.readObject());
          frame.insererActeursTree();
          frmCons.getjProgBar().setValue(95);
          frm.getPage().setListeEtiquete((ArrayList) ois.readObject());
          frmCons.getjProgBar().setValue(100);
          frame.initialiserParametre();
          frm.setTitle("JMOT : "+nomFichier);
          frame.setNomMCT(nameFile); 
          frame.setChemin(nomFichier);
          frame.setModifier(false);
          frame.setTitle(nameFile);   
          try{
               frm.getExplorer().initialiserTree();
             }
          catch(Exception ex){frm.setTitle("JMOT : ");
                    JOptionPane.showMessageDialog(frm,"Erreur : initialiser Tree ","Exceptions",JOptionPane.ERROR_MESSAGE);
                }
        } catch (IOException e) {
                frm.setTitle("JMOT : ");
               JOptionPane.showMessageDialog(frm," Une exception est survenue lors de l'ouveture \n"+e.toString(),"Exceptions",JOptionPane.ERROR_MESSAGE);
        } catch (ClassNotFoundException e) {
                 frm.setTitle("JMOT : ");
                JOptionPane.showMessageDialog(frm," Une exception est survenue lors de l'ouveture \n"+e.toString(),"Exceptions",JOptionPane.ERROR_MESSAGE);
        } 
           frame.repaint();
  }
   /**
    * Try-with-resources closes the stream on every path, including the early return after the
    * older format. A first object of any other type reads nothing more and only initializes the
    * tree.
    */
   public  void ouvrirMCD(String nomFichier,FormeConstruction frmCons) {  
      try{	  
    	   frmCons.getjProgBar().setValue(10);
    	  try (FileInputStream fichier = new FileInputStream(nomFichier);
          ObjectInputStream ois = new ObjectInputStream(fichier)) {
          ois.setObjectInputFilter(FILTRE);
          frmCons.getjProgBar().setValue(20);
          // le premier objet indique la version du format du fichier
          Object ob =ois.readObject();        
          if(ob instanceof Config){ouvrirVersion010(ois,ob,frmCons,nomFichier);return;}
          // The newer format falls through to a second initialiserTree call below, whereas the
          // older format returned above after its single call.
          if(ob instanceof ProprietesMCT){ouvrirVersion020(ois,ob,frmCons,nomFichier);}
          try{
             frm.getExplorer().initialiserTree();
          }
          catch(Exception ex){
                    frm.setTitle("JMOT : ");
                    JOptionPane.showMessageDialog(frm,"initialiser Tree: message d'erreur","Exceptions",JOptionPane.ERROR_MESSAGE);
                }
          }
         } catch (IOException e) {
                 frm.setTitle("JMOT : ");
                JOptionPane.showMessageDialog(frm," Une exception est survenue lors de l'ouveture \n"+e.toString(),"Exceptions",JOptionPane.ERROR_MESSAGE);
        } catch (ClassNotFoundException | ClassCastException e) {
                 // ClassCastException from the casts inside either ouvrirVersion method lands
                 // here.
                 frm.setTitle("JMOT : ");
                JOptionPane.showMessageDialog(frm," Une exception est survenue lors de l'ouveture \n"+e.toString(),"Exceptions",JOptionPane.ERROR_MESSAGE);
        }
         frame.repaint();
    }

    /**
     * invokeAndWait blocks this worker thread until the whole load has finished on the event
     * thread, so 1 is returned only afterwards.
     */
    @Override
    protected Object doInBackground() throws Exception {
          // la page, l'arbre et les dialogues ne se touchent que dans le fil Swing
          SwingUtilities.invokeAndWait(() -> {
            FormeConstruction frmCons =new FormeConstruction(frm,true);
            // Clearing modality lets setVisible return, so the load runs while the dialog is
            // shown.
            frmCons.setModal(false);
            frmCons.getjLabNom().setText("ouvrir un JMOT ");
            frmCons.setVisible(true);
            frmCons.getjProgBar().setValue(1);
           ouvrirMCD(cheminFichier,frmCons);
           frmCons.getjProgBar().setValue(100);
            frmCons.dispose();
           frame.repaint();
          });
          return 1;
    }
}
