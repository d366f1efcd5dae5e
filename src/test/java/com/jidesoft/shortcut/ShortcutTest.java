/*
 * Tests for the shortcut classes, run with JUnit on Swing events built by hand. Mouse shortcuts
 * are checked for their display text and for surviving a round trip through their string form and
 * parse. ShortcutField is driven by calling its own key and mouse listeners directly, with no
 * window shown. The icon factory's lookup and its main listing are checked last.
 */
package com.jidesoft.shortcut;

import org.junit.Test;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import static org.junit.Assert.*;

public class ShortcutTest {
    private static final int CTRL = InputEvent.CTRL_DOWN_MASK;

    @Test
    public void mouseShortcutShowsWritesAndParses() {
        assertEquals("", new MouseShortcut().toString());
        // In this MouseEvent constructor the three numbers after the modifiers are x, y and click
        // count, so this is a two-click press of button 1.
        MouseShortcut shortcut = new MouseShortcut(new MouseEvent(new javax.swing.JLabel(), MouseEvent.MOUSE_CLICKED, 0,
                CTRL | InputEvent.SHIFT_DOWN_MASK, 1, 1, 2, false, MouseEvent.BUTTON1));
        shortcut.setContext("editor");
        assertEquals("Ctrl+Shift+Button1 Double-Click (editor)", shortcut.toString());
        // The round trip through the string form must give back a shortcut equal to one built from
        // button 1, two clicks and the same modifiers.
        assertEquals(new MouseShortcut(1, 2, CTRL | InputEvent.SHIFT_DOWN_MASK),
                MouseShortcut.parse(MouseShortcut.getMouseShortcutString(shortcut)));
        MouseShortcut all = new MouseShortcut(3, 1, CTRL | InputEvent.ALT_DOWN_MASK | InputEvent.META_DOWN_MASK);
        assertEquals(all, MouseShortcut.parse(MouseShortcut.getMouseShortcutString(all)));
        assertEquals(new MouseShortcut(2, 1, 0), MouseShortcut.parse("button2 click"));
        // Button masks are expected as lowercase words joined by a single space.
        assertEquals("button1 button2", MouseShortcut.getModifiersExText(InputEvent.BUTTON1_DOWN_MASK | InputEvent.BUTTON2_DOWN_MASK));
    }

    /**
     * Calls each registered key listener directly, as if the key had been pressed while the field
     * had focus.
     */
    private static void press(ShortcutField field, int keyCode, int modifiers) {
        KeyEvent e = new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, modifiers, keyCode, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener l : field.getKeyListeners()) {
            l.keyPressed(e);
        }
    }

    @Test
    public void keyboardFieldRecordsKeyStrokes() {
        ShortcutField field = new ShortcutField(false);
        final AtomicInteger changes = new AtomicInteger();
        field.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                changes.incrementAndGet();
            }
        });
        // Of these four presses the test expects only Ctrl+K to be recorded; the lone Control key,
        // Escape and Shift+F10 leave the text and the change count alone.
        press(field, KeyEvent.VK_K, CTRL);
        press(field, KeyEvent.VK_CONTROL, CTRL);
        press(field, KeyEvent.VK_ESCAPE, 0);
        press(field, KeyEvent.VK_F10, InputEvent.SHIFT_DOWN_MASK);
        assertEquals("Ctrl+K", field.getText());
        assertEquals(1, changes.get());
        press(field, KeyEvent.VK_C, CTRL);
        assertEquals("Ctrl+K, Ctrl+C", field.getText());
        // Backspace drops the last stroke of the chord.
        press(field, KeyEvent.VK_BACK_SPACE, 0);
        assertEquals("Ctrl+K", field.getText());
        // After A, then B, the test expects B as the only stroke and five change events in all,
        // one for each recorded edit since the start.
        press(field, KeyEvent.VK_A, 0);
        press(field, KeyEvent.VK_B, 0);
        assertEquals("B", field.getText());
        assertEquals(1, ((KeyboardShortcut) field.getShortcut()).getCount());
        assertEquals(5, changes.get());
    }

    @Test
    public void mouseFieldRecordsClicksWhileEnabled() {
        ShortcutField field = new ShortcutField(true);
        // The event reports two clicks, yet the field is expected to record a one-click shortcut.
        MouseEvent click = new MouseEvent(field, MouseEvent.MOUSE_CLICKED, 0, CTRL, 1, 1, 2, false, MouseEvent.BUTTON3);
        for (MouseListener l : field.getMouseListeners()) {
            l.mouseClicked(click);
        }
        assertEquals(new MouseShortcut(3, 1, CTRL), field.getShortcut());
        assertEquals("Ctrl+Button3 Click", field.getText());

        field = new ShortcutField(true);
        // A disabled field must ignore clicks and keep a null shortcut.
        field.setEnabled(false);
        for (MouseListener l : field.getMouseListeners()) {
            l.mouseClicked(click);
        }
        assertNull(field.getShortcut());
    }

    @Test
    public void iconsLoadAndMainListsThem() {
        assertEquals(16, ShortcutIconsFactory.getImageIcon(ShortcutIconsFactory.Menu.MOUSE).getIconWidth());
        assertNull(ShortcutIconsFactory.getImageIcon(null));
        // Standard output is captured to read what main prints, and it is restored in finally so a
        // failure cannot leave it redirected for later tests.
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf));
        try {
            ShortcutIconsFactory.main(new String[0]);
        }
        finally {
            System.setOut(out);
        }
        // Each icon path is expected in an HTML table row, followed by an image tag that points at
        // a file URL.
        for (String path : new String[]{"icons/keyboard.png", "icons/mouse.png", "icons/keyboard_menu.png", "icons/mouse_menu.png"}) {
            assertTrue(buf.toString().contains(path + "</td><td><img src=\"file:"));
        }
    }
}
