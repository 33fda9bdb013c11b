/*
 * Builds a panel of two stacked Swing toolbars whose buttons either pick a drawing tool or forward
 * a command to the owning Jmct window. Tool toggles on both bars share one ButtonGroup, and each
 * tool's listener stores a fixed uppercase tag in etat through setEtat, which other code reads
 * with getEtat. File and help buttons call the matching method on frm, and the grid toggle flips
 * afficheGrille and asks frm's page to repaint. initComponents runs first in the constructor, and
 * frm must be non-null before a command button is clicked, since those handlers dereference
 * getFrm() directly.
 */
package formes;

import ihm.Jmct;

import javax.swing.JToggleButton;
import javax.swing.JToolBar;

/**
 * A JPanel rather than a toolbar itself, so it can hold barPrincipale above BarExtra under one
 * GroupLayout built at the end of initComponents.
 */
public class BarOutil extends javax.swing.JPanel {

    /**
     * Current tool tag: "RIEN" until the first tool click, then one of the fixed strings written
     * by the handlers below, such as "SELECTION", "OPERATION" or "BDD". setEtat accepts any string
     * without checking it.
     */
    private String etat;
    /**
     * Grid flag, kept equal to the pressed state of jTBGrille by both setAfficheGrille and the
     * grid button handler.
     */
    private boolean afficheGrille;
    /**
     * Owning window; every command handler and the grid handler reach it through getFrm(), so a
     * null value here makes those clicks throw NullPointerException.
     */
    private Jmct frm;

    /**
     * Creates new form barOutil
     */
    public BarOutil(Jmct frm) {
        // Must come first: it creates every button, toolbar and the ButtonGroup that the getters
        // below return, and wires each listener to its handler.
        initComponents();
        // Assigning frm after initComponents is enough, because setSelected calls made during
        // initComponents change button state without firing ActionEvents, so no handler runs
        // before frm is set.
        this.frm = frm;
        // Until a tool button is clicked, getEtat returns "RIEN" even though jBtSelection is drawn
        // pressed by initComponents.
        this.etat = "RIEN";
        // Matches jTBGrille.setSelected(true) in initComponents, so the flag and the button start
        // in agreement.
        afficheGrille = true;
    }

    /**
     * Changes only the stored tag; no toggle button is pressed or released here, so a direct call
     * can leave the pressed button and etat showing different tools.
     */
    public void setEtat(String etat) {
        this.etat = etat;
    }

    /**
     * Returns the tag as last written, "RIEN" before any tool click; the value is compared by
     * string content, so callers should use equals rather than ==.
     */
    public String getEtat() {
        return etat;
    }

    public Jmct getFrm() {
        return frm;
    }

    /**
     * Returns the live toolbar object held by this panel, so anything the caller does to it, such
     * as adding buttons or hiding it, changes this panel's display.
     */
    public JToolBar getBarExtra() {
        return BarExtra;
    }

    public void setFrm(Jmct frm) {
        this.frm = frm;
    }

    public boolean isAfficheGrille() {
        return afficheGrille;
    }

    /**
     * Calling setSelected on the returned button only changes its look and the group selection;
     * etat changes only through an ActionEvent, for example doClick, which runs
     * jBtSelectionActionPerformed.
     */
    public javax.swing.JToggleButton getjBtSelection() {
        return jBtSelection;
    }

    public JToggleButton getjBtActeur() {
        return jBtActeur;
    }

    public JToggleButton getjBtEvenement() {
        return jBtEvenement;
    }

    public JToggleButton getjBtOperation() {
        return jBtOperation;
    }

    public JToolBar getBarPrincipale() {
        return barPrincipale;
    }

    /**
     * Sets the flag and the button together so they stay equal; setSelected fires no ActionEvent,
     * so jTBGrilleActionPerformed does not run and does not flip the flag back, and unlike that
     * handler this method requests no repaint.
     */
    public void setAfficheGrille(boolean val) {
        afficheGrille = val;
        jTBGrille.setSelected(val);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every tool toggle on both toolbars joins this group, which keeps at most one of them
        // pressed; jTBGrille and the plain JButtons are not members.
        buttonGroup1 = new javax.swing.ButtonGroup();
        jSeparator6 = new javax.swing.JSeparator();
        barPrincipale = new javax.swing.JToolBar();
        jBtNew = new javax.swing.JButton();
        jBtOuvrir = new javax.swing.JButton();
        jBtEnregistrer = new javax.swing.JButton();
        jBtEnregistrerSous = new javax.swing.JButton();
        jBTImprimer = new javax.swing.JButton();
        jBtExporter = new javax.swing.JButton();
        jSeparator1 = new javax.swing.JToolBar.Separator();
        jBtSelection = new javax.swing.JToggleButton();
        jBtOperation = new javax.swing.JToggleButton();
        jBtEvenement = new javax.swing.JToggleButton();
        jBtLien = new javax.swing.JToggleButton();
        jBtActeur = new javax.swing.JToggleButton();
        jSeparator7 = new javax.swing.JToolBar.Separator();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jSeparator3 = new javax.swing.JToolBar.Separator();
        jToggleButton6 = new javax.swing.JToggleButton();
        jToggleButton1 = new javax.swing.JToggleButton();
        jTBGrille = new javax.swing.JToggleButton();
        jButton3 = new javax.swing.JButton();
        jBtDon = new javax.swing.JButton();
        BarExtra = new javax.swing.JToolBar();
        jToggleButton4 = new javax.swing.JToggleButton();
        jSeparator5 = new javax.swing.JToolBar.Separator();
        jToggleButton7 = new javax.swing.JToggleButton();
        jToggleButton8 = new javax.swing.JToggleButton();
        jToggleButton9 = new javax.swing.JToggleButton();
        jSeparator4 = new javax.swing.JToolBar.Separator();
        jToggleButton10 = new javax.swing.JToggleButton();
        jToggleButton20 = new javax.swing.JToggleButton();
        jToggleButton15 = new javax.swing.JToggleButton();
        jSeparator2 = new javax.swing.JToolBar.Separator();
        jToggleButton14 = new javax.swing.JToggleButton();
        jToggleButton19 = new javax.swing.JToggleButton();
        jToggleButton11 = new javax.swing.JToggleButton();

        // Lets the panel take part in Swing's autoscroll when a drag leaves its bounds inside a
        // scrolling container.
        setAutoscrolls(true);

        // Only the main bar gets a white background; BarExtra keeps the look-and-feel default.
        barPrincipale.setBackground(new java.awt.Color(255, 255, 255));
        // Not floatable, so the user cannot drag the bar out and the GroupLayout below always has
        // both bars in place.
        barPrincipale.setFloatable(false);
        // Rollover on: button borders are painted only while the pointer is over them.
        barPrincipale.setRollover(true);
        barPrincipale.setAutoscrolls(true);

        // Icons load from the classpath root under /Images; if the resource is missing getResource
        // returns null and the ImageIcon constructor throws, so the whole panel fails to build.
        jBtNew.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/newG.png"))); // NOI18N
        jBtNew.setToolTipText("Nouveau MOT");
        // Buttons never take keyboard focus, so clicking one leaves focus on whatever component
        // held it before.
        jBtNew.setFocusable(false);
        // No text is ever set on these buttons, so the text positions have no visible effect; each
        // button shows only its icon and tooltip.
        jBtNew.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jBtNew.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        // Every listener in this method follows this shape: an anonymous ActionListener that
        // forwards to one private handler named after the button.
        jBtNew.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtNewActionPerformed(evt);
            }
        });
        barPrincipale.add(jBtNew);

        jBtOuvrir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/openG.png"))); // NOI18N
        jBtOuvrir.setToolTipText("Ouvrir");
        jBtOuvrir.setFocusable(false);
        jBtOuvrir.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jBtOuvrir.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jBtOuvrir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtOuvrirActionPerformed(evt);
            }
        });
        barPrincipale.add(jBtOuvrir);

        jBtEnregistrer.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/saveG.png"))); // NOI18N
        jBtEnregistrer.setToolTipText("Enregistrer");
        jBtEnregistrer.setFocusable(false);
        jBtEnregistrer.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jBtEnregistrer.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jBtEnregistrer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtEnregistrerActionPerformed(evt);
            }
        });
        barPrincipale.add(jBtEnregistrer);

        jBtEnregistrerSous.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/saveasG.png"))); // NOI18N
        jBtEnregistrerSous.setToolTipText("Enregistrer sous ");
        jBtEnregistrerSous.setFocusable(false);
        jBtEnregistrerSous.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jBtEnregistrerSous.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jBtEnregistrerSous.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtEnregistrerSousActionPerformed(evt);
            }
        });
        barPrincipale.add(jBtEnregistrerSous);

        jBTImprimer.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/printG.png"))); // NOI18N
        jBTImprimer.setToolTipText("Imprimer");
        jBTImprimer.setFocusable(false);
        jBTImprimer.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jBTImprimer.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jBTImprimer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBTImprimerActionPerformed(evt);
            }
        });
        barPrincipale.add(jBTImprimer);

        jBtExporter.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/image_exportG.png"))); // NOI18N
        jBtExporter.setToolTipText("Exporter sous forme image");
        jBtExporter.setFocusable(false);
        jBtExporter.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jBtExporter.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jBtExporter.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtExporterActionPerformed(evt);
            }
        });
        barPrincipale.add(jBtExporter);
        // Separates the file commands on the left from the tool toggles that follow.
        barPrincipale.add(jSeparator1);

        // Added to the group before setSelected(true) below, so the group records jBtSelection as
        // its selected member from the start.
        buttonGroup1.add(jBtSelection);
        jBtSelection.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/main.PNG"))); // NOI18N
        // Pressed at startup for display only; as noted on etat, the tag stays "RIEN" until a
        // click runs a handler.
        jBtSelection.setSelected(true);
        jBtSelection.setToolTipText("Mode selection");
        jBtSelection.setFocusable(false);
        jBtSelection.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jBtSelection.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jBtSelection.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtSelectionActionPerformed(evt);
            }
        });
        barPrincipale.add(jBtSelection);

        buttonGroup1.add(jBtOperation);
        jBtOperation.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Operation.png"))); // NOI18N
        jBtOperation.setToolTipText("Opération");
        jBtOperation.setFocusable(false);
        jBtOperation.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jBtOperation.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jBtOperation.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtOperationActionPerformed(evt);
            }
        });
        barPrincipale.add(jBtOperation);

        buttonGroup1.add(jBtEvenement);
        jBtEvenement.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/EvtInterne.png"))); // NOI18N
        jBtEvenement.setToolTipText("Evenement");
        jBtEvenement.setFocusable(false);
        jBtEvenement.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jBtEvenement.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jBtEvenement.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtEvenementActionPerformed(evt);
            }
        });
        barPrincipale.add(jBtEvenement);

        buttonGroup1.add(jBtLien);
        jBtLien.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/LienMCT2.png"))); // NOI18N
        jBtLien.setToolTipText("Lien");
        jBtLien.setFocusable(false);
        jBtLien.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jBtLien.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jBtLien.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtLienActionPerformed(evt);
            }
        });
        barPrincipale.add(jBtLien);

        // A group member like the other tools, but its handler resets etat to "SELECTION" right
        // after its action.
        buttonGroup1.add(jBtActeur);
        jBtActeur.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/posteTravail.png"))); // NOI18N
        jBtActeur.setToolTipText("Poste de travail");
        jBtActeur.setFocusable(false);
        jBtActeur.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jBtActeur.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jBtActeur.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtActeurActionPerformed(evt);
            }
        });
        barPrincipale.add(jBtActeur);
        // Separates the drawing tools from the two import buttons.
        barPrincipale.add(jSeparator7);

        // Disabled from the start and given no listener in this class; as a plain JButton outside
        // buttonGroup1 it never affects etat.
        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/importerMCT.png"))); // NOI18N
        jButton1.setToolTipText("Importer opération MCT");
        jButton1.setEnabled(false);
        jButton1.setFocusable(false);
        jButton1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        barPrincipale.add(jButton1);

        // Same setup as jButton1: disabled, no listener here, not a group member.
        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/importerActeur.png"))); // NOI18N
        jButton2.setToolTipText("Importer Poste de travail JFlux");
        jButton2.setEnabled(false);
        jButton2.setFocusable(false);
        jButton2.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton2.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        barPrincipale.add(jButton2);
        barPrincipale.add(jSeparator3);

        // Comment tool; its handler, jToggleButton6ActionPerformed, stores "COMMENTAIRE".
        buttonGroup1.add(jToggleButton6);
        jToggleButton6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/commentaire.png"))); // NOI18N
        jToggleButton6.setToolTipText("Commentaire");
        jToggleButton6.setFocusable(false);
        jToggleButton6.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButton6.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton6ActionPerformed(evt);
            }
        });
        barPrincipale.add(jToggleButton6);

        // Post-it tool; its handler, jToggleButton1ActionPerformed, stores "POSTIT".
        buttonGroup1.add(jToggleButton1);
        jToggleButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/postit2.png"))); // NOI18N
        jToggleButton1.setToolTipText("Post It");
        jToggleButton1.setFocusable(false);
        jToggleButton1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButton1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton1ActionPerformed(evt);
            }
        });
        barPrincipale.add(jToggleButton1);

        // Not in buttonGroup1, so pressing it never releases the current tool; it toggles on its
        // own and drives afficheGrille.
        jTBGrille.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Regle.png"))); // NOI18N
        // Starts pressed to match afficheGrille = true set in the constructor.
        jTBGrille.setSelected(true);
        jTBGrille.setFocusable(false);
        jTBGrille.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jTBGrille.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jTBGrille.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTBGrilleActionPerformed(evt);
            }
        });
        barPrincipale.add(jTBGrille);

        // Information button; each click creates and shows a new FormeInformationSite.
        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/informations.png"))); // NOI18N
        jButton3.setToolTipText("Informations sur le site");
        jButton3.setFocusable(false);
        jButton3.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton3.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        barPrincipale.add(jButton3);

        jBtDon.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/don.png"))); // NOI18N
        jBtDon.setToolTipText("Je veux faire un don");
        jBtDon.setFocusable(false);
        jBtDon.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jBtDon.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jBtDon.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtDonActionPerformed(evt);
            }
        });
        barPrincipale.add(jBtDon);

        // BarExtra is likewise fixed in place and has rollover borders, but no background colour
        // is set here.
        BarExtra.setFloatable(false);
        BarExtra.setRollover(true);

        // The second bar's toggles share buttonGroup1 with the main bar, so pressing "Humain" here
        // releases, for example, "Opération" on the bar above.
        buttonGroup1.add(jToggleButton4);
        jToggleButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/humain.png"))); // NOI18N
        jToggleButton4.setToolTipText("Humain");
        jToggleButton4.setFocusable(false);
        jToggleButton4.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButton4.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton4ActionPerformed(evt);
            }
        });
        BarExtra.add(jToggleButton4);
        // Separators split BarExtra into groups: Humain; Courrier, Document, Dossier; Téléphone,
        // Fax, portable; Télétraitement, base de données, eMail.
        BarExtra.add(jSeparator5);

        buttonGroup1.add(jToggleButton7);
        jToggleButton7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/CourrierPostal.png"))); // NOI18N
        jToggleButton7.setToolTipText("Courrier");
        jToggleButton7.setFocusable(false);
        jToggleButton7.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButton7.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton7ActionPerformed(evt);
            }
        });
        BarExtra.add(jToggleButton7);

        buttonGroup1.add(jToggleButton8);
        jToggleButton8.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/document.png"))); // NOI18N
        jToggleButton8.setToolTipText("Document");
        jToggleButton8.setFocusable(false);
        jToggleButton8.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButton8.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton8ActionPerformed(evt);
            }
        });
        BarExtra.add(jToggleButton8);

        buttonGroup1.add(jToggleButton9);
        jToggleButton9.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/rapport.png"))); // NOI18N
        jToggleButton9.setToolTipText("Dossier");
        jToggleButton9.setFocusable(false);
        jToggleButton9.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButton9.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton9ActionPerformed(evt);
            }
        });
        BarExtra.add(jToggleButton9);
        BarExtra.add(jSeparator4);

        buttonGroup1.add(jToggleButton10);
        jToggleButton10.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Tel.png"))); // NOI18N
        jToggleButton10.setToolTipText("Téléphone");
        jToggleButton10.setFocusable(false);
        jToggleButton10.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButton10.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton10ActionPerformed(evt);
            }
        });
        BarExtra.add(jToggleButton10);

        buttonGroup1.add(jToggleButton20);
        jToggleButton20.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/fax2.png"))); // NOI18N
        jToggleButton20.setToolTipText("Fax");
        jToggleButton20.setFocusable(false);
        jToggleButton20.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButton20.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButton20.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton20ActionPerformed(evt);
            }
        });
        BarExtra.add(jToggleButton20);

        buttonGroup1.add(jToggleButton15);
        jToggleButton15.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/TelPortable.png"))); // NOI18N
        jToggleButton15.setToolTipText("Téléphone portable, SMS,...");
        jToggleButton15.setFocusable(false);
        jToggleButton15.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButton15.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButton15.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton15ActionPerformed(evt);
            }
        });
        BarExtra.add(jToggleButton15);
        BarExtra.add(jSeparator2);

        buttonGroup1.add(jToggleButton14);
        jToggleButton14.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/reseauLocal.png"))); // NOI18N
        jToggleButton14.setToolTipText("Télétraitement");
        jToggleButton14.setFocusable(false);
        jToggleButton14.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButton14.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButton14.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton14ActionPerformed(evt);
            }
        });
        BarExtra.add(jToggleButton14);

        buttonGroup1.add(jToggleButton19);
        jToggleButton19.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/DB.png"))); // NOI18N
        jToggleButton19.setToolTipText("Base de données");
        jToggleButton19.setFocusable(false);
        jToggleButton19.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButton19.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButton19.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton19ActionPerformed(evt);
            }
        });
        BarExtra.add(jToggleButton19);

        buttonGroup1.add(jToggleButton11);
        jToggleButton11.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/mail.png"))); // NOI18N
        jToggleButton11.setToolTipText("eMail");
        jToggleButton11.setFocusable(false);
        jToggleButton11.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButton11.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton11ActionPerformed(evt);
            }
        });
        BarExtra.add(jToggleButton11);

        // The layout is installed on this panel itself, with both toolbars as direct children.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Horizontally both bars start at column zero, prefer 758 pixels and may stretch without
        // limit, so they always span the panel's full width.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(barPrincipale, javax.swing.GroupLayout.DEFAULT_SIZE, 758, Short.MAX_VALUE)
                .addComponent(BarExtra, javax.swing.GroupLayout.DEFAULT_SIZE, 758, Short.MAX_VALUE)
        );
        // Vertically each bar keeps its preferred height; the gap between them prefers the related
        // spacing but can grow to Short.MAX_VALUE, so extra panel height goes into that gap and
        // pushes BarExtra to the bottom edge.
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addComponent(barPrincipale, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(BarExtra, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Handler for jBtOperation; it records the tag and does nothing else, so nothing is repainted
     * or created by this click alone.
     */
    private void jBtOperationActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtOperationActionPerformed
        setEtat("OPERATION");

    }//GEN-LAST:event_jBtOperationActionPerformed

    /**
     * Handler for jBtEvenement, the "Evenement" toggle on the main bar.
     */
    private void jBtEvenementActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtEvenementActionPerformed
        setEtat("EVENEMENT");
    }//GEN-LAST:event_jBtEvenementActionPerformed

    /**
     * Handler for jToggleButton4, the "Humain" toggle at the left end of BarExtra.
     */
    private void jToggleButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton4ActionPerformed
        setEtat("HUMAIN");

    }//GEN-LAST:event_jToggleButton4ActionPerformed

    /**
     * Handler for jBtSelection; this is the only way the tag "SELECTION" is set by a click,
     * besides the reset at the end of jBtActeurActionPerformed.
     */
    private void jBtSelectionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtSelectionActionPerformed
        setEtat("SELECTION");
    }//GEN-LAST:event_jBtSelectionActionPerformed

    /**
     * Handler for jToggleButton6, the "Commentaire" toggle.
     */
    private void jToggleButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton6ActionPerformed
        setEtat("COMMENTAIRE");
    }//GEN-LAST:event_jToggleButton6ActionPerformed

    /**
     * Delegates to the frame and leaves etat and the pressed tool unchanged.
     */
    private void jBtNewActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtNewActionPerformed
        getFrm().nouveauMCT();
    }//GEN-LAST:event_jBtNewActionPerformed

    /**
     * Handler for jToggleButton14, tooltip "Télétraitement", whose tag is "RESEAU".
     */
    private void jToggleButton14ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton14ActionPerformed
        setEtat("RESEAU");
    }//GEN-LAST:event_jToggleButton14ActionPerformed

    /**
     * Handler for jToggleButton8, tooltip "Document".
     */
    private void jToggleButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton8ActionPerformed
        setEtat("DOCUMENT");
    }//GEN-LAST:event_jToggleButton8ActionPerformed

    /**
     * Handler for jToggleButton9, tooltip "Dossier", whose icon file is rapport.png.
     */
    private void jToggleButton9ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton9ActionPerformed
        setEtat("DOSSIER");
    }//GEN-LAST:event_jToggleButton9ActionPerformed

    /**
     * Handler for jToggleButton7, tooltip "Courrier".
     */
    private void jToggleButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton7ActionPerformed
        setEtat("COURRIER");
    }//GEN-LAST:event_jToggleButton7ActionPerformed

    /**
     * Handler for jToggleButton15, tooltip "Téléphone portable, SMS,...", tag "TELPORTABLE".
     */
    private void jToggleButton15ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton15ActionPerformed
        setEtat("TELPORTABLE");
    }//GEN-LAST:event_jToggleButton15ActionPerformed

    /**
     * Handler for jToggleButton11, tooltip "eMail", tag "MAIL".
     */
    private void jToggleButton11ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton11ActionPerformed
        setEtat("MAIL");
    }//GEN-LAST:event_jToggleButton11ActionPerformed

    private void jBtActeurActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtActeurActionPerformed
        // the workstation is added to the list at once, then back to selection mode
        setEtat("ACTEUR");
        // While this call runs, getEtat returns "ACTEUR"; ajouterActeurListe presses jBtSelection
        // again, so the toolbar shows the "SELECTION" state set right after.
        getFrm().getPage().ajouterActeurListe();
        // Runs only after ajouterActeurListe returns: if that call throws, this line is skipped
        // and etat stays "ACTEUR"; if it returns, any tag it set through setEtat is overwritten
        // here. The jBtActeur toggle itself is not released by this line.
        setEtat("SELECTION");
    }//GEN-LAST:event_jBtActeurActionPerformed

    /**
     * Handler for jToggleButton10, tooltip "Téléphone", tag "TEL".
     */
    private void jToggleButton10ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton10ActionPerformed
        setEtat("TEL");
    }//GEN-LAST:event_jToggleButton10ActionPerformed

    /**
     * Handler for jBtLien, the "Lien" toggle on the main bar.
     */
    private void jBtLienActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtLienActionPerformed
        setEtat("LIEN");
    }//GEN-LAST:event_jBtLienActionPerformed

    /**
     * Handler for jToggleButton20, tooltip "Fax".
     */
    private void jToggleButton20ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton20ActionPerformed
        setEtat("FAX");
    }//GEN-LAST:event_jToggleButton20ActionPerformed

    /**
     * Handler for jToggleButton19, tooltip "Base de données", tag "BDD".
     */
    private void jToggleButton19ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton19ActionPerformed
        setEtat("BDD");
    }//GEN-LAST:event_jToggleButton19ActionPerformed

    private void jTBGrilleActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTBGrilleActionPerformed
        // Flips the flag instead of reading jTBGrille.isSelected(); both start true and change
        // together on each click, so they stay equal. Trace: click gives button false and flag
        // false; setAfficheGrille(true) then sets both back to true.
        afficheGrille = !afficheGrille;
        // Requests a repaint of frm's page so it is redrawn after the flag change; the call goes
        // through getFrm(), so frm and its page must be non-null.
        getFrm().getPage().repaint();

    }//GEN-LAST:event_jTBGrilleActionPerformed

    private void jBtOuvrirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtOuvrirActionPerformed
        // Delegates to the frame; like the other command buttons, this leaves etat and the grid
        // flag untouched.
        getFrm().ouvrir();
    }//GEN-LAST:event_jBtOuvrirActionPerformed

    private void jBtEnregistrerActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtEnregistrerActionPerformed
        // Delegates to frm.enregistrer().
        getFrm().enregistrer();
    }//GEN-LAST:event_jBtEnregistrerActionPerformed

    private void jBtEnregistrerSousActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtEnregistrerSousActionPerformed
        // Delegates to frm.enregistrerSous().
        getFrm().enregistrerSous();
    }//GEN-LAST:event_jBtEnregistrerSousActionPerformed

    private void jBtExporterActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtExporterActionPerformed
        // Handler for the "Exporter sous forme image" button.
        getFrm().exporterImage();
    }//GEN-LAST:event_jBtExporterActionPerformed

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        // Uses the field frm directly rather than getFrm(), and builds a fresh dialog on every
        // click instead of reusing one.
        new FormeInformationSite(frm, true).setVisible(true);
    }//GEN-LAST:event_jButton3ActionPerformed

    private void jBtDonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtDonActionPerformed
        // Handler for jBtDon, the last button on the main bar.
        getFrm().faireUnDon();
    }//GEN-LAST:event_jBtDonActionPerformed

    private void jBTImprimerActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBTImprimerActionPerformed
        // Handler for jBTImprimer; note the capital T in its name, unlike the other jBt fields.
        getFrm().imprimerMCT();
    }//GEN-LAST:event_jBTImprimerActionPerformed

    private void jToggleButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton1ActionPerformed
        // Handler for jToggleButton1, the "Post It" toggle.
        setEtat("POSTIT");
    }//GEN-LAST:event_jToggleButton1ActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JToolBar BarExtra;
    /**
     * Upper toolbar: file commands, the main tools, the import buttons, the comment and post-it
     * tools, the grid toggle, information and donation.
     */
    private javax.swing.JToolBar barPrincipale;
    /**
     * Shared by tool toggles on both toolbars; see its creation in initComponents for which
     * buttons are members.
     */
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JButton jBTImprimer;
    private javax.swing.JToggleButton jBtActeur;
    private javax.swing.JButton jBtDon;
    private javax.swing.JButton jBtEnregistrer;
    private javax.swing.JButton jBtEnregistrerSous;
    private javax.swing.JToggleButton jBtEvenement;
    private javax.swing.JButton jBtExporter;
    private javax.swing.JToggleButton jBtLien;
    private javax.swing.JButton jBtNew;
    private javax.swing.JToggleButton jBtOperation;
    private javax.swing.JButton jBtOuvrir;
    /**
     * Returned by getjBtSelection so other code can return the toolbar to selection mode.
     */
    private javax.swing.JToggleButton jBtSelection;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JToolBar.Separator jSeparator1;
    private javax.swing.JToolBar.Separator jSeparator2;
    private javax.swing.JToolBar.Separator jSeparator3;
    private javax.swing.JToolBar.Separator jSeparator4;
    private javax.swing.JToolBar.Separator jSeparator5;
    private javax.swing.JSeparator jSeparator6;
    private javax.swing.JToolBar.Separator jSeparator7;
    /**
     * The only toggle outside buttonGroup1; its pressed state mirrors afficheGrille.
     */
    private javax.swing.JToggleButton jTBGrille;
    private javax.swing.JToggleButton jToggleButton1;
    private javax.swing.JToggleButton jToggleButton10;
    private javax.swing.JToggleButton jToggleButton11;
    private javax.swing.JToggleButton jToggleButton14;
    private javax.swing.JToggleButton jToggleButton15;
    private javax.swing.JToggleButton jToggleButton19;
    private javax.swing.JToggleButton jToggleButton20;
    private javax.swing.JToggleButton jToggleButton4;
    private javax.swing.JToggleButton jToggleButton6;
    private javax.swing.JToggleButton jToggleButton7;
    private javax.swing.JToggleButton jToggleButton8;
    private javax.swing.JToggleButton jToggleButton9;
    // End of variables declaration//GEN-END:variables

}
