package com.jidesoft.marker;

import com.jidesoft.range.IntegerRange;
import com.jidesoft.utils.HtmlUtils;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.ToolTipManager;

/**
 * Part of the MarkerArea component, this Panel can be put anywhere you think
 * is more appropriate. It will paint the MarkerStripe and will react with mouse
 * clicks.
 */
@SuppressWarnings("rawtypes")
public class MarkerStripe extends JPanel implements MouseListener, MouseMotionListener {

    protected MarkerSupport _markerSupport;

    protected MarkerArea _markerArea;

    /**
     * @see #getPainter()
     */
    protected MarkerStripePainter _painter;

    /**
     * Constructor.
     *
     * @param area the MarkerArea this MarkerStripe is being attached to.
     */
    public MarkerStripe(MarkerArea area) {
        _markerArea = area;
        _markerSupport = _markerArea.getMarkerSupport();
        // Registering with the shared ToolTipManager is what makes Swing call
        // getToolTipText(MouseEvent), since no fixed tip text is ever set.
        ToolTipManager.sharedInstance().registerComponent(this);
        addMouseListener(this);
        addMouseMotionListener(this);
    }

    void setMarkerSupport(MarkerSupport support) {
        _markerSupport = support;
    }

    /**
     * Gets the MarkerStripePainter.
     * <p/>
     * The drawing of the MarkerStripe is done through the
     * {@link MarkerStripePainter} instance returned by this
     * method. Default value is a {@link DefaultMarkerStripePainter}.
     *
     * @return the MarkerStripePainter being used in this MarkerStripe
     */
    public MarkerStripePainter getPainter() {
        // The default painter is created lazily, so setPainter(null) falls back to a new
        // DefaultMarkerStripePainter on the next call.
        return _painter == null ? (_painter = new DefaultMarkerStripePainter()) : _painter;
    }

    /**
     * Sets the MarkerStripePainter.
     *
     * @param painter the new painter to be used, or null for default behaviour.
     * @see #getPainter()
     */
    public void setPainter(MarkerStripePainter painter) {
        _painter = painter;
    }

    /** @see JComponent#paintComponent(Graphics) */
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (_markerSupport == null) return;
        MarkerModel markerModel = _markerSupport.getMarkerModel();
        if (markerModel == null) return;
        List markers = markerModel.getMarkers();
        // The painter may change the colour, so the original is restored after all markers are
        // drawn.
        Color oldColor = g.getColor();
        if (markers != null) {
            for (int i = 0, n = markers.size(); i < n; i++) {
                Marker marker = (Marker) markers.get(i);
                paintMarker(g, marker);
            }
        }
        g.setColor(oldColor);
    }

    /**
     * Gets the markers present at the given Point.
     *
     * @param p the Point inside the painted MarkerStripe
     * @return List of markers in point p if any, or null if none present
     */
    protected List<Marker> getMarkersAt(Point p) {
        Insets i = getInsets();
        // Usable height leaves room for the tallest stripe below the last index. For example,
        // height 200, max stripe 3 and insets 2+2 give h = 193.
        int h = getHeight() - getPainter().getMaxStripeHeight() - i.top - i.bottom;
        // The given Point is shifted in place into content coordinates before mapping.
        p.x -= i.left;
        p.y -= i.top;

        IntegerRange start = _markerSupport.pointToIndexRange(new Point(p.x, p.y), h);
        IntegerRange end = _markerSupport.pointToIndexRange(new Point(p.x, p.y), h);
        // No markers can be looked up if either point maps to no index range.
        if (start == null || end == null) return null;

        return _markerSupport.getMarkerModel().getMarkersAt(start.getMin(), end.getMax());
    }

    /**
     * Paints a marker.
     *
     * @param g      the graphics to draw on
     * @param marker the marker to be drawn
     */
    protected void paintMarker(Graphics g, Marker marker) {

        int start = marker.getStartOffset();
        Insets margin = getInsets();
        int h = getHeight() - getPainter().getMaxStripeHeight() - margin.top - margin.bottom;

        Point pntStart = _markerSupport.indexToPoint(start, h);
        if (pntStart == null) return;
        // indexToPoint works in content coordinates, so the top inset is added back for painting.
        pntStart.y += margin.top;

        int y = pntStart.y;
        // Stripes are at least 3 pixels tall so short markers stay visible. For example, start y
        // 40 and end y 41 still paint a height of 3.
        int height = MarkerSupport.MIN_STRIPE_HEIGHT;

        if (marker.getEndOffset() != start) {
            Point pntEnd = _markerSupport.indexToPoint(marker.getEndOffset(), h);
            if (pntEnd == null) return;
            height = pntEnd.y - y;
            if (height <= MarkerSupport.MIN_STRIPE_HEIGHT) height = MarkerSupport.MIN_STRIPE_HEIGHT;
        }
        // The width is reduced by one so the rectangle's right edge stays inside the insets.
        getPainter().paint(_markerArea, g, marker, new Rectangle(margin.left, y,
                getWidth() - margin.left - margin.right - 1, height));
    }

    /** Gets the tool tip text */
    @Override
    public String getToolTipText(MouseEvent e) {
        List markers = getMarkersAt(e.getPoint());
        if (markers != null) {
            if (markers.size() > 0) {
                StringBuffer sb = new StringBuffer("<html>");
                for (int i = 0; i < markers.size(); i++) {
                    Marker marker = (Marker) markers.get(i);
                    sb.append(HtmlUtils.formatHtmlSubString(marker.getToolTipText()));
                    if (i != markers.size() - 1) {
                        sb.append("<br>");
                    }
                }
                sb.append("</html>");
                // Returns null when nothing was added between the tags, so no empty tip appears.
                if ((sb.length() > ("<html>".length() + "</html>".length()))) {
                    return sb.toString();
                }
            }
        }
        return null;
    }

    /** When user clicks on the stripe, scroll the document. */
    public void mouseClicked(MouseEvent e) {
        List markers = getMarkersAt(e.getPoint());

        if (markers != null && markers.size() > 0) {
            // When markers overlap, the first one returned decides the scroll target.
            Marker marker = (Marker) markers.get(0);
            _markerSupport.scrollTo(marker.getStartOffset(), marker.getEndOffset(), _markerArea.isClickToSelect());
        }
        else {
            Insets margin = getInsets();
            int h = getHeight() - getPainter().getMaxStripeHeight() - margin.top - margin.bottom;
            IntegerRange range = _markerSupport.pointToIndexRange(e.getPoint(), h);
            if (range == null) return;
            // A click away from any marker only scrolls and never selects.
            _markerSupport.scrollTo(range.getMin(), range.getMax(), false);
        }
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mouseDragged(MouseEvent e) {
    }

    /** Depending on mouse position, sets the cursor to be of type HAND_CURSOR. */
    public void mouseMoved(MouseEvent e) {
        List markers = getMarkersAt(e.getPoint());
        // Both a null and an empty list give the default cursor.
        if (markers == null) {
            setCursor(Cursor.getDefaultCursor());
            return;
        }
        if (markers.size() > 0) {
            setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        }
        else {
            setCursor(Cursor.getDefaultCursor());
        }
    }
}
