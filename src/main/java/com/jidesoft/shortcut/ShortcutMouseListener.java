/*
 * Replaces the owner's shortcut with a new mouse shortcut on each click in an enabled field, then
 * refreshes the field text and notifies listeners.
 */
package com.jidesoft.shortcut;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;

class ShortcutMouseListener extends MouseAdapter {
    final ShortcutField owner;

    ShortcutMouseListener(ShortcutField owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        //If the field is not enabled return
        if (!owner.isEnabled()) {
            return;
        }
        e.consume();
        JTextField txt = (JTextField) e.getSource();
        // Clicks are not appended: each one discards the previous shortcut, and the click count
        // comes from the owner's clickCount setting, not from the event.
        owner.shortcut = owner.createMouseShortcut();

        ((MouseShortcut) owner.shortcut).setButton(e.getButton());
        ((MouseShortcut) owner.shortcut).setClickCount(owner.clickCount);
        ((MouseShortcut) owner.shortcut).setModifiers(e.getModifiersEx());

        txt.setText(owner.convertShortcutToString(owner.shortcut));
        owner.fireStateChanged();
    }
}
