/*
 * Paints a filled circle in the given colour over a circle in the border colour.
 */
package de.rensatia.tools.configLog4j;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * colored panel.
 */

public class ColorPanel extends JPanel {

    private Color col;

    public ColorPanel(Color col) {
        super();
        this.col = col;
    }

    public void paint(Graphics g) {
        super.paint(g);
        g.setColor(ConfigLog4jConfiguration.COLOR_ICON_BORDER);
        // The outer oval is two pixels larger, so on a 20x20 panel a 19x19 border shows at right
        // and bottom around a 17x17 disc.
        g.fillOval(0, 0, this.getWidth() - 1, this.getHeight() - 1);
        g.setColor(col);
        g.fillOval(0, 0, this.getWidth() - 3, this.getHeight() - 3);
    }

}
