/*
 * Desktop pane that draws a background image, loaded once in the constructor, stretched over its
 * whole area, and falls back to the default painting when the image is null.
 */
package formes;

import ihm.Jmct;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.JDesktopPane;

public class MyDeskTopPane extends JDesktopPane {

    Image backGround;
    Jmct frm;

    public MyDeskTopPane(Jmct frm) {

        Toolkit tk = Toolkit.getDefaultToolkit();

        this.backGround = tk.createImage(getClass().getResource("/Images/fond.png"));
    }

    @Override
    protected void paintComponent(Graphics g) {

        if (backGround != null) {
            // The image is scaled to the pane's current width and height on every paint, so
            // resizing stretches it.
            g.drawImage(backGround, 0, 0, this.getSize().width, this.getSize().height, this);
        } else {
            super.paintComponent(g);
        }
    }
}
