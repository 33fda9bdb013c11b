package formes;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Grille de fond de la page : lignes gris clair tous les 20 * pas pixels.
 */
public class Grid {

    private static final int ECART = 20;

    private int width, height, pas;

    public Grid(int width, int height, int pas) {
        this.width = width;
        this.height = height;
        this.pas = Math.max(1, pas) * ECART;
    }

    public void drawGrid(Graphics2D g) {
        Color c = g.getColor();
        g.setColor(new Color(225, 225, 225));
        for (int x = pas; x < width; x += pas) g.drawLine(x, 0, x, height);
        for (int y = pas; y < height; y += pas) g.drawLine(0, y, width, y);
        g.setColor(c);
    }
}
