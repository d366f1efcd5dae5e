/*
 * Paints every marker's stripe as one solid block of COLOR that fills the whole given rectangle,
 * and keeps a free height of 3 below the text's last offset.
 */
package com.jidesoft.marker;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Fills each marker's stripe with one color.
 */
public class DefaultMarkerStripePainter implements MarkerStripePainter {
    public static final Color COLOR = new Color(255, 170, 0);

    public int getMaxStripeHeight() {
        // The same value as MarkerSupport.MIN_STRIPE_HEIGHT, the least stripe height.
        return 3;
    }

    public void paint(MarkerArea area, Graphics g, Marker marker, Rectangle rect) {
        g.setColor(COLOR);
        g.fillRect(rect.x, rect.y, rect.width, rect.height);
    }
}
