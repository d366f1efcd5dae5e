package com.jidesoft.shortcut;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A text field that records a shortcut: key strokes typed into it, or a mouse click on it, as chosen when it
 * is made. Each change fires a ChangeEvent.
 */
public class ShortcutField extends JTextField {

    Shortcut shortcut;

    /**
     * The most key strokes a keyboard shortcut holds; the next key starts a new one.
     */
    int maxCount = 2;

    /**
     * The click count that a recorded mouse shortcut gets.
     */
    int clickCount = 1;

    /**
     * @param mouse true to record mouse shortcuts, false to record keyboard shortcuts
     */
    public ShortcutField(boolean mouse) {
        if (mouse) {
            addMouseListener(new ShortcutMouseListener(this));
        }
        else {
            addKeyListener(new ShortcutKeyListener(this));
        }
    }

    public Shortcut getShortcut() {
        return shortcut;
    }

    /**
     * Gets the key stroke that opens the field's context menu; it is never recorded.
     */
    public KeyStroke getContextMenuKeyStroke() {
        return KeyStroke.getKeyStroke(KeyEvent.VK_F10, InputEvent.SHIFT_DOWN_MASK);
    }

    protected KeyboardShortcut createKeyboardShortcut() {
        return new KeyboardShortcut();
    }

    protected MouseShortcut createMouseShortcut() {
        return new MouseShortcut();
    }

    protected String convertShortcutToString(Shortcut shortcut) {
        return shortcut == null ? "" : shortcut.toString();
    }

    public void addChangeListener(ChangeListener l) {
        listenerList.add(ChangeListener.class, l);
    }

    public void removeChangeListener(ChangeListener l) {
        listenerList.remove(ChangeListener.class, l);
    }

    protected void fireStateChanged() {
        ChangeEvent event = new ChangeEvent(this);
        for (ChangeListener l : listenerList.getListeners(ChangeListener.class)) {
            l.stateChanged(event);
        }
    }
}
