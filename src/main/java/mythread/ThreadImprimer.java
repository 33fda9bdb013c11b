/*
 * Prints the shown page of a MOT in the background. The print job is set up with one Printable,
 * the dialog is shown, and the page is printed only if the user confirms. The page is scaled by a
 * single factor so that its larger size fits the printable area without distortion.
 */
package mythread;

import formes.PageMOT;

import ihm.Jmct;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

/**
 * Imprime la page d'un MOT sur une seule feuille, réduite ou agrandie pour tenir dans la zone
 * imprimable en gardant ses proportions.
 */
public class ThreadImprimer extends SwingWorker {
    private Jmct frm;
    private PageMOT page;
    private String titre;

    public ThreadImprimer(Jmct frm, PageMOT page, String titre) {
        this.frm = frm;
        this.page = page;
        this.titre = titre;
    }

    @Override
    protected Object doInBackground() throws Exception {
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setJobName(titre);
        job.setPrintable(new Printable() {
            @Override
            public int print(java.awt.Graphics g, PageFormat pf, int numPage) {
                // The page always fits on one sheet, so only index 0 exists.
                if (numPage > 0) return NO_SUCH_PAGE;
                Dimension p = page.getPreferredSize(), s = page.getSize();
                // Takes the larger of the preferred and actual sizes, never below 1, so the scale
                // is never a division by zero.
                double w = Math.max(1, Math.max(p.width, s.width)), h = Math.max(1, Math.max(p.height, s.height));
                // Example: a 1000x500 page with a 500x700 printable area gives min(0.5, 1.4) =
                // 0.5.
                double echelle = Math.min(pf.getImageableWidth() / w, pf.getImageableHeight() / h);
                Graphics2D g2 = (Graphics2D) g;
                // The translation comes before the scale, so the margin offset is not scaled.
                g2.translate(pf.getImageableX(), pf.getImageableY());
                g2.scale(echelle, echelle);
                page.paint(g2);
                return PAGE_EXISTS;
            }
        });
        // A cancelled dialog prints nothing; print failures are reported in a dialog placed over
        // frm.
        if (job.printDialog()) {
            try {
                job.print();
            } catch (PrinterException e) {
                JOptionPane.showMessageDialog(frm, " Une exception est survenue lors de l'impression \n" + e.toString(), "Exceptions", JOptionPane.ERROR_MESSAGE);
            }
        }
        return 1;
    }
}
