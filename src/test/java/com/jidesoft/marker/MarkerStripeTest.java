/*
 * Tests the marker stripe beside a text area: where it paints markers, its tooltips and cursor,
 * what clicks select and scroll, and how MarkerSupport maps text offsets to stripe rows and back.
 * setUp builds 100 lines with three markers and sizes the stripe by hand, so most tests need no
 * window. Only the click test packs a frame, so the text has a viewport to scroll.
 */
package com.jidesoft.marker;

import com.jidesoft.range.IntegerRange;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import static org.junit.Assert.*;

public class MarkerStripeTest {
    private JTextArea _text;
    private MarkerArea _area;
    private MarkerStripe _stripe;
    private JFrame _frame;

    /** 100 lines on a stripe 203 pixels tall: line L lies at y = 2L. */
    @Before
    public void setUp() {
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < 100; i++) {
            // There is no break before the first line, so the text has exactly 100 lines and no
            // empty last line.
            buf.append(i == 0 ? "" : "\n").append("line ").append(i);
        }
        _text = new JTextArea(buf.toString());
        MarkerSupport support = new MarkerSupport(_text);
        support.getMarkerModel().addMarker(new Marker(lineStart(10), lineStart(10) + 4, "ten"));
        support.getMarkerModel().addMarker(new Marker(lineStart(50), lineStart(50), "<html><b>fifty</b></html>"));
        support.getMarkerModel().addMarker(new Marker(lineStart(50) + 2, lineStart(70), "fifty to seventy"));
        _area = new MarkerArea(support);
        // The stripe is the area's first child; it is sized directly because nothing lays it out.
        _stripe = (MarkerStripe) _area.getComponent(0);
        _stripe.setSize(20, 203);
    }

    @After
    public void tearDown() {
        if (_frame != null) {
            _frame.dispose();
        }
    }

    private int lineStart(int line) {
        try {
            return _text.getLineStartOffset(line);
        }
        catch (javax.swing.text.BadLocationException e) {
            throw new AssertionError(e);
        }
    }

    private MouseEvent mouse(int id, int y) {
        return new MouseEvent(_stripe, id, 0, 0, 5, y, 1, false, MouseEvent.BUTTON1);
    }

    /** Clicks on the event thread, where the caret scrolls to a new selection too, so the scrolls keep their order. */
    private void click(int y) throws Exception {
        SwingUtilities.invokeAndWait(() -> _stripe.mouseClicked(mouse(MouseEvent.MOUSE_CLICKED, y)));
    }

    @Test
    public void paintsOneStripePerMarker() {
        BufferedImage image = new BufferedImage(20, 203, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        _stripe.paint(g);
        g.dispose();
        int color = DefaultMarkerStripePainter.COLOR.getRGB();
        for (int y : new int[]{20, 22, 100, 102, 104, 139}) {
            assertEquals("y " + y, color, image.getRGB(5, y));
        }
        for (int y : new int[]{19, 23, 98, 140}) {
            assertNotEquals("y " + y, color, image.getRGB(5, y));
        }
    }

    @Test
    public void tipsAndCursorFollowTheMarkers() {
        assertEquals("<html>ten</html>", _stripe.getToolTipText(mouse(MouseEvent.MOUSE_MOVED, 22)));
        // Markers that share a row join into one HTML tip, one text per line, with the html
        // wrapper of "fifty" dropped.
        assertEquals("<html><b>fifty</b><br>fifty to seventy</html>", _stripe.getToolTipText(mouse(MouseEvent.MOUSE_MOVED, 100)));
        _stripe.mouseMoved(mouse(MouseEvent.MOUSE_MOVED, 21));
        assertEquals(Cursor.HAND_CURSOR, _stripe.getCursor().getType());
        assertNull(_stripe.getToolTipText(mouse(MouseEvent.MOUSE_MOVED, 30)));
        _stripe.mouseMoved(mouse(MouseEvent.MOUSE_MOVED, 30));
        assertEquals(Cursor.DEFAULT_CURSOR, _stripe.getCursor().getType());
    }

    @Test
    public void clicksScrollAndSelect() throws Exception {
        _frame = new JFrame();
        JScrollPane scroll = new JScrollPane(_text);
        scroll.setPreferredSize(new java.awt.Dimension(200, 100));
        _frame.add(scroll);
        _frame.pack();
        click(20);
        assertEquals(lineStart(10), _text.getSelectionStart());
        assertEquals(lineStart(10) + 4, _text.getSelectionEnd());
        int top = scroll.getViewport().getViewPosition().y;
        assertTrue(top > 0);

        _area.setClickToSelect(false);
        click(180);
        assertEquals(lineStart(10), _text.getSelectionStart());
        assertTrue(scroll.getViewport().getViewPosition().y > top);
        click(40);
        assertEquals(lineStart(10), _text.getSelectionStart());
        assertTrue(scroll.getViewport().getViewRect().contains(_text.modelToView(lineStart(20))));
    }

    @Test
    public void everyRowOfAStripeStartMapsBackToItsLine() {
        for (int lines : new int[]{1, 3, 40, 1000}) {
            StringBuilder buf = new StringBuilder();
            for (int i = 1; i < lines; i++) {
                buf.append("x\n");
            }
            _text.setText(buf.toString());
            MarkerSupport support = new MarkerSupport(_text);
            for (int height : new int[]{1, 7, 200, 997}) {
                for (int line = 0; line < lines; line++) {
                    int offset = lineStart(line);
                    // Each of the three rows from a line's point must map back to a range holding
                    // that line's start. This covers line counts from 1 to 1000 and heights from 1
                    // to 997, whether one row spans many lines or one line spans many rows.
                    Point p = support.indexToPoint(offset, height);
                    for (int row = 0; row < 3; row++) {
                        IntegerRange range = support.pointToIndexRange(new Point(0, p.y + row), height);
                        assertTrue(lines + "/" + height + "/" + line, range.getMin() <= offset && offset < range.getMax());
                    }
                }
            }
        }
        MarkerSupport support = new MarkerSupport(_text);
        // A stripe of height 0 maps no point.
        assertNull(support.pointToIndexRange(new Point(0, 5), 0));
        IntegerRange gap = support.pointToIndexRange(new Point(0, 105), 1000 * 10);
        assertEquals(lineStart(11), gap.getMin());
        assertEquals(lineStart(11), gap.getMax());
    }
}
