/*
 * Records key presses in a shortcut field as key strokes in the owner's keyboard shortcut. It
 * creates that shortcut lazily and leaves Escape and the context menu key stroke to other
 * handlers. After each change it rewrites the field text and fires a state change on the owner.
 */
package com.jidesoft.shortcut;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.KeyStroke;

class ShortcutKeyListener extends KeyAdapter {
    final ShortcutField owner;

    ShortcutKeyListener(ShortcutField owner) {
        this.owner = owner;
    }

    public void keyTyped(KeyEvent e) {
        // Consumes typed characters so the text field never inserts them; its text is set only
        // from the recorded shortcut.
        e.consume();
    }

    public void keyPressed(KeyEvent e) {
        int code = e.getKeyCode();
        if (code == KeyEvent.VK_ESCAPE) // Escape key is not recorded
            return;
        // A press that matches the context menu stroke, comparing the key code and the union of
        // old and extended modifiers, stays unconsumed; every other press is consumed.
        KeyStroke contextMenuKeyStroke = owner.getContextMenuKeyStroke();
        if (contextMenuKeyStroke == null || (code != contextMenuKeyStroke.getKeyCode() || ((e.getModifiers() | e.getModifiersEx()) != contextMenuKeyStroke.getModifiers()))) {
            e.consume();
        }
        else {
            // the context menu key stroke is left to the context menu
            return;
        }

        // Modifier keys pressed alone are consumed but not recorded; they count only as modifiers
        // of the next key.
        switch (e.getKeyCode()) {
            case KeyEvent.VK_SHIFT:
            case KeyEvent.VK_ALT:
            case KeyEvent.VK_CONTROL:
            case KeyEvent.VK_META:
            case KeyEvent.VK_ALT_GRAPH:
                return;
            default:
        }
        if (null == owner.shortcut) {
            owner.shortcut = owner.createKeyboardShortcut();
        }

        JTextField txt = (JTextField) e.getSource();
        if (e.getKeyCode() == KeyEvent.VK_BACK_SPACE)//'BackSpace' removes the last key
        {
            // With no strokes recorded, Backspace falls through and is itself recorded as a key
            // stroke.
            if (((KeyboardShortcut) owner.shortcut).getCount() > 0) {
                ((KeyboardShortcut) owner.shortcut).removeLastKeyStroke();
                txt.setText(owner.convertShortcutToString(owner.shortcut));
                owner.fireStateChanged();
                return;
            }
        }

        // Reaching the limit starts a new sequence: with maxCount 2 and two strokes recorded, a
        // third press clears them and leaves one stroke.
        if (((KeyboardShortcut) owner.shortcut).getCount() >= owner.maxCount) {
            ((KeyboardShortcut) owner.shortcut).clear();
        }

        ((KeyboardShortcut) owner.shortcut).addKeyStroke(KeyStroke.getKeyStrokeForEvent(e));

        txt.setText(owner.convertShortcutToString(owner.shortcut));
        owner.fireStateChanged();
    }
}
