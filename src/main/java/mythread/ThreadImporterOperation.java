/*
 * Imports the operations of a saved file into the page of the main window from a SwingWorker.
 * doInBackground hands all the work to the Swing event thread, shows a non-modal progress dialog
 * and calls ouvrirMCT. ouvrirMCT reads the serialized objects in the fixed order they were
 * written, keeping operations, events, extras and links and discarding the stored comments and
 * comment links. Afterwards SupprimerActeurExtra runs on the page and the dialog is closed.
 */
package mythread;

import formes.FormeConstruction;

import ihm.Jmct;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import jmct.Operation;

public class ThreadImporterOperation extends SwingWorker {
   private Jmct frm;
   private String cheminFichier;
    
    
 public ThreadImporterOperation(Jmct frm,String cheminFichier){
     this.frm=frm;
     this.cheminFichier=cheminFichier;
       
 }
    
  /**
   * Each readObject must match the written order; skipping one shifts every later object into the
   * wrong setter. Read and cast failures only show a dialog and leave in place whatever lists were
   * already set.
   */
  public  void ouvrirMCT(String nomFichier,FormeConstruction frmCons)    {
         try
      {
   	  
    	  frmCons.getjProgBar().setValue(10);
          try (FileInputStream fichier = new FileInputStream(nomFichier);
          ObjectInputStream ois = new ObjectInputStream(fichier)) {
          // Uses the class filter shared with ThreadOuvrir, so a file naming any other class fails
          // with InvalidClassException, which the IOException handler reports.
          ois.setObjectInputFilter(ThreadOuvrir.FILTRE);
          frmCons.getjProgBar().setValue(20);
          // l'en-tête du fichier est ignoré
          ois.readObject();
          frmCons.getjProgBar().setValue(30);
          // The cast checks only that the object is an ArrayList; its elements are not checked
          // here.
          ArrayList<Operation> li=(ArrayList<Operation>) ois.readObject();
          frm.getPage().importerListeOperation(li);  
          frmCons.getjProgBar().setValue(40);
          frm.getPage().setListeEvenement((ArrayList) ois.readObject());	  
          frmCons.getjProgBar().setValue(50);
          frm.getPage().setListeExtrat((ArrayList) ois.readObject());
          frmCons.getjProgBar().setValue(60);
          // The stored comments are read and dropped, and the page's comment list is then replaced
          // with an empty one.
          ois.readObject();
        
          frm.getPage().setListeCommentaire(new ArrayList());
           
          frmCons.getjProgBar().setValue(70);
          frm.getPage().setListeLien((ArrayList) ois.readObject());
        
          frmCons.getjProgBar().setValue(80);
          ois.readObject();
          frmCons.getjProgBar().setValue(90);
          frm.getPage().setListeLienCommentaire(new ArrayList());
          }
          }catch(IOException e){JOptionPane.showMessageDialog(frm," Une exception est survenue lors de l'ouveture \n"+e.toString(),"Exceptions",JOptionPane.ERROR_MESSAGE);}
          catch(ClassNotFoundException | ClassCastException e){JOptionPane.showMessageDialog(frm," Une exception est survenue lors de l'ouveture \n"+e.toString(),"Exceptions",JOptionPane.ERROR_MESSAGE);}
      
    frm.getPage().repaint();          
    }

   
    @Override
    protected Object doInBackground() throws Exception {
          // la page et les dialogues ne se touchent que dans le fil Swing
          SwingUtilities.invokeAndWait(() -> {
            FormeConstruction frmCons =new FormeConstruction(frm,true);
            // Clearing modality lets setVisible return, so the load below runs while the dialog
            // shows progress.
            frmCons.setModal(false);
            frmCons.getjLabNom().setText("importer les opérations MCT ");
            frmCons.setVisible(true);
            frmCons.getjProgBar().setValue(1);
            ouvrirMCT(cheminFichier,frmCons);
            frm.getPage().SupprimerActeurExtra();
            frmCons.getjProgBar().setValue(100);
            frmCons.dispose();
            frm.getPage().repaint();
          });
          return 1;
    }
}
