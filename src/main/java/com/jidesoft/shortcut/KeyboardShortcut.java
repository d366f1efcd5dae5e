package com.jidesoft.shortcut;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.KeyStroke;

/**
 * A keyboard shortcut: one or more key strokes pressed one after the other.
 */
public class KeyboardShortcut extends Shortcut {

    private final List<KeyStroke> keyStrokes = new ArrayList<KeyStroke>();

    public int getCount() {
        return keyStrokes.size();
    }

    public void addKeyStroke(KeyStroke keyStroke) {
        keyStrokes.add(keyStroke);
    }

    public void removeLastKeyStroke() {
        keyStrokes.remove(keyStrokes.size() - 1);
    }

    public void clear() {
        keyStrokes.clear();
    }

    boolean isEmpty() {
        return keyStrokes.isEmpty();
    }

    /**
     * Display text: the strokes separated by ", ", each as its modifiers and key, such as "Ctrl+K, Ctrl+C".
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        for (KeyStroke keyStroke : keyStrokes) {
            if (buf.length() != 0) {
                buf.append(", ");
            }
            String modifiers = KeyEvent.getModifiersExText(keyStroke.getModifiers());
            if (modifiers.length() != 0) {
                buf.append(modifiers).append("+");
            }
            buf.append(KeyEvent.getKeyText(keyStroke.getKeyCode()));
        }
        return buf.toString();
    }
}
