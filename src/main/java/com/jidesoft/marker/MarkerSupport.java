package com.jidesoft.marker;

import com.jidesoft.range.IntegerRange;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;

/**
 * Joins a marker stripe to a text component: it holds the markers and maps text offsets to stripe heights by
 * line, line L of n lying at L * height / n, and back.
 */
public class MarkerSupport {
    /**
     * The least height of a stripe, as MarkerStripe paints it.
     */
    static final int MIN_STRIPE_HEIGHT = 3;

    private final JTextComponent _component;
    private final MarkerModel _markerModel = new MarkerModel();

    public MarkerSupport(JTextComponent component) {
        _component = component;
    }

    public MarkerModel getMarkerModel() {
        return _markerModel;
    }

    /**
     * Gets the point of the stripe where the line of the offset lies.
     */
    public Point indexToPoint(int index, int height) {
        Element root = _component.getDocument().getDefaultRootElement();
        return new Point(0, (int) ((long) root.getElementIndex(index) * height / root.getElementCount()));
    }

    /**
     * Gets the offsets, from a start up to an end, of the lines whose stripe, MIN_STRIPE_HEIGHT tall, covers
     * the point's height. Between such lines it is the empty range at the start of the line below.
     *
     * @return the range, or null for a point above the stripe or a stripe with no height.
     */
    public IntegerRange pointToIndexRange(Point p, int height) {
        if (height <= 0 || p.y < 0) {
            return null;
        }
        Element root = _component.getDocument().getDefaultRootElement();
        long n = root.getElementCount();
        int last = (int) Math.min(n - 1, ((p.y + 1) * n - 1) / height);
        int first = (int) Math.max(0, ((p.y - MIN_STRIPE_HEIGHT + 1) * n + height - 1) / height);
        if (first > last) {
            int offset = first < n ? root.getElement(first).getStartOffset() : _component.getDocument().getLength();
            return new IntegerRange(offset, offset);
        }
        return new IntegerRange(root.getElement(first).getStartOffset(), root.getElement(last).getEndOffset());
    }

    /**
     * Scrolls the text component to show the offsets from start to end, and selects them if asked.
     */
    public void scrollTo(int start, int end, boolean select) {
        int length = _component.getDocument().getLength();
        start = Math.min(start, length);
        end = Math.min(end, length);
        if (select) {
            _component.select(start, end);
        }
        try {
            Rectangle rect = _component.modelToView(start);
            if (rect != null) {
                rect.add(_component.modelToView(end));
                _component.scrollRectToVisible(rect);
            }
        }
        catch (BadLocationException e) {
            // offsets are kept inside the document
        }
    }
}
