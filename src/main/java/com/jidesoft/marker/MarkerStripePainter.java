package com.jidesoft.marker;

import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Paints the stripe of a marker on a MarkerStripe.
 */
public interface MarkerStripePainter {
    /**
     * Gets the height the stripe leaves free below the place of the text's last offset.
     */
    int getMaxStripeHeight();

    /**
     * Paints the marker's stripe.
     *
     * @param area   the marker area
     * @param g      the graphics to draw on
     * @param marker the marker
     * @param rect   the bounds of its stripe
     */
    void paint(MarkerArea area, Graphics g, Marker marker, Rectangle rect);
}
