/*
 * Tests three status bar items bound to a CodeEditor: the caret position text with its go-to-line
 * prompt, the editable toggle with its icons, and the line break style popup. Clicks are synthetic
 * MOUSE_CLICKED events sent straight to the item. The go-to-line prompt is answered from the test
 * thread while the event thread shows it. The last test checks that rebinding or unbinding an item
 * stops updates from the editor it left.
 */
package com.jidesoft.editor.status;

import com.jidesoft.editor.CodeEditor;
import org.junit.Test;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.StringWriter;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import static org.junit.Assert.*;

public class StatusBarItemTest {
    /**
     * dispatchEvent delivers the click synchronously to the item's listeners at point (2, 2) with
     * the left button; count is the click count the item sees.
     */
    private static void click(Component item, int count) {
        item.dispatchEvent(new MouseEvent(item, MouseEvent.MOUSE_CLICKED, 0, 0, 2, 2, count, false, MouseEvent.BUTTON1));
    }

    /**
     * Depth-first search for the first component of the type, or null when there is none.
     */
    private static <T> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            Object found = type.isInstance(child) ? child : child instanceof Container ? find((Container) child, type) : null;
            if (found != null) {
                return type.cast(found);
            }
        }
        return null;
    }

    /** Double-clicks the item on the event thread and types the answer into the go-to-line prompt. */
    private static void gotoLine(final CaretModelPositionStatusBarItem item, String answer) throws Exception {
        // Uses invokeLater because the double click opens a modal prompt that would block an
        // invokeAndWait until it closed; the loop then polls the open windows for up to 100 rounds
        // of 50 ms.
        SwingUtilities.invokeLater(() -> click(item, 2));
        for (int i = 0; i < 100; i++) {
            for (final Window w : Window.getWindows()) {
                if (w instanceof Dialog && w.isShowing()) {
                    SwingUtilities.invokeAndWait(() -> {
                        // Types the answer and presses the first button found depth-first.
                        find(w, JTextField.class).setText(answer);
                        find(w, JButton.class).doClick();
                    });
                    // the prompt has returned once this runs
                    SwingUtilities.invokeAndWait(() -> { });
                    return;
                }
            }
            Thread.sleep(50);
        }
        fail("no prompt");
    }

    @Test
    public void caretItemShowsPositionAndGoesToLine() throws Exception {
        CodeEditor editor = new CodeEditor("first\nsecond\nthird");
        CaretModelPositionStatusBarItem item = new CaretModelPositionStatusBarItem();
        item.setCodeEditor(editor);
        assertEquals("1:1", item.getText());
        editor.setCaretPosition(9);
        assertEquals("2:4", item.getText());
        gotoLine(item, "3");
        assertEquals(13, editor.getCaretPosition());
        assertEquals("3:1", item.getText());
        gotoLine(item, "x");
        gotoLine(item, "9");
        assertEquals(13, editor.getCaretPosition());
    }

    @Test
    public void editableItemFollowsAndTogglesTheEditor() {
        CodeEditor editor = new CodeEditor();
        editor.setEditable(false);
        EditableStatusBarItem item = new EditableStatusBarItem();
        // Before any editor is bound, the item still reports a preferred width of 24.
        assertEquals(24, item.getPreferredSize().width);
        item.setCodeEditor(editor);
        assertSame(EditableStatusBarItem.LOCK, item.getIcon());
        click(item, 2);
        assertTrue(editor.isEditable());
        assertNull(item.getIcon());
        assertTrue(item.getPreferredSize().height > 0);
        ImageIcon readOnly = new ImageIcon();
        item.setReadOnlyIcon(readOnly);
        // A single click does not toggle; only the double click above did.
        click(item, 1);
        assertTrue(editor.isEditable());
        // The item follows the editor's own change and shows the custom read-only icon instead of
        // LOCK.
        editor.setEditable(false);
        assertSame(readOnly, item.getIcon());
    }

    @Test
    public void lineBreakItemOffersAndSetsTheStyles() throws Exception {
        CodeEditor editor = new CodeEditor("a\nb");
        LineBreakStatusBarItem item = new LineBreakStatusBarItem();
        item.setCodeEditor(editor);
        assertEquals("LF", item.getText());
        // The frame must be showing for the popup to open. Everything runs in one event-thread
        // task, and the popup is the first element of the selection path once the click returns.
        SwingUtilities.invokeAndWait(() -> {
            JFrame frame = new JFrame();
            frame.add(item);
            frame.pack();
            frame.setVisible(true);
            try {
                click(item, 1);
                JPopupMenu menu = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
                // Three styles are offered, and the entry at index 1 picks CRLF.
                assertEquals(3, menu.getComponentCount());
                ((JMenuItem) menu.getComponent(1)).doClick();
                menu.setVisible(false);
            }
            finally {
                frame.dispose();
            }
        });
        assertEquals(CodeEditor.LINE_BREAK_CRLF, editor.getLineBreakStyle());
        assertEquals("CRLF", item.getText());
        StringWriter out = new StringWriter();
        editor.write(out);
        // The chosen style also decides how the editor writes its line breaks.
        assertEquals("a\r\nb", out.toString());
    }

    @Test
    public void setCodeEditorMovesTheItem() {
        CodeEditor first = new CodeEditor("abc");
        CodeEditor second = new CodeEditor("abcdef");
        CaretModelPositionStatusBarItem item = new CaretModelPositionStatusBarItem();
        item.setCodeEditor(first);
        item.setCodeEditor(second);
        first.setCaretPosition(2);
        // The first editor no longer drives the item; in "abcdef", caret 5 shows column 6.
        assertEquals("1:1", item.getText());
        second.setCaretPosition(5);
        assertEquals("1:6", item.getText());
        item.setCodeEditor(null);
        second.setCaretPosition(1);
        assertEquals("1:6", item.getText());
        LineBreakStatusBarItem lineBreak = new LineBreakStatusBarItem();
        lineBreak.setCodeEditor(first);
        lineBreak.setCodeEditor(null);
        first.setLineBreakStyle(CodeEditor.LINE_BREAK_CR);
        assertEquals("LF", lineBreak.getText());
    }
}
