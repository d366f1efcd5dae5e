/*
 * Describes a mouse shortcut as a button, a click count and extended modifier masks, with an
 * optional context inherited from Shortcut. The fields start at -1, and isEmpty treats a shortcut
 * with all three still at -1 as unset. getMouseShortcutString writes a lowercase form, and parse
 * reads that form back into a new instance. toString builds a separate display text. equals and
 * hashCode combine these three fields with the name and context checks of the base class.
 */
package com.jidesoft.shortcut;

import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

public class MouseShortcut extends Shortcut {

    /**
     * A value of -1 in all three fields marks an unset shortcut, and the no-argument constructor
     * leaves them that way.
     */
    private int clickCount = -1;
    private int button = -1;
    private int modifiers = -1;

    public MouseShortcut() {
    }

    public MouseShortcut(int btn, int clickCount, int modifiers) {
        this(btn, clickCount, modifiers, null);
    }

    public MouseShortcut(MouseEvent e) {
        // Takes extended modifiers from getModifiersEx, the same masks that getModifiersExText and
        // parse use, and leaves the context null.
        this(e.getButton(), e.getClickCount(), e.getModifiersEx(), null);
    }

    public MouseShortcut(int btn, int multiClicks, int modifiers, String context) {
        setButton(btn);
        setClickCount(multiClicks);
        setModifiers(modifiers);
        setContext(context);
    }

    public int getClickCount() {
        return this.clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public int getButton() {
        return this.button;
    }

    public void setButton(int button) {
        this.button = button;
    }

    public int getModifiers() {
        return this.modifiers;
    }

    public void setModifiers(int modifiers) {
        this.modifiers = modifiers;
    }

    public String toString() {
        // An unset shortcut renders as an empty string instead of text such as "Button-1
        // Double-Click".
        if (isEmpty()) {
            return "";
        }
        StringBuffer buf = new StringBuffer();

        // Uses AWT's own modifier text, not getModifiersExText below; the '+' separator is added
        // only when some modifier text was produced.
        buf.append(MouseEvent.getModifiersExText(getModifiers()));
        if (buf.length() != 0) {
            buf.append("+");
        }
        // Any click count other than 1, including -1, is shown as Double-Click.
        buf.append("Button").append(getButton())
                .append(getClickCount() == 1 ? " Click" : " Double-Click");

        if (getContext() != null) {
            buf.append(" (").append(getContext()).append(")");
        }

        return buf.toString();
    }

    public static MouseShortcut parse(String shortcut) {
        // Fields that the text does not match keep -1, but modifiers is always set, at least to 0,
        // so isEmpty never reports the result as unset.
        MouseShortcut ks = new MouseShortcut();

        if (shortcut.indexOf("button1") != -1) {
            ks.setButton(1);
        }
        else if (shortcut.indexOf("button2") != -1) {
            ks.setButton(2);
        }
        else if (shortcut.indexOf("button3") != -1) {
            ks.setButton(3);
        }
        // "doubleClick" has a capital C, so it does not contain "click" and reaches the else
        // branch.
        if (shortcut.indexOf("click") != -1) {
            ks.setClickCount(1);
        }
        else if (shortcut.indexOf("doubleClick") != -1) {
            ks.setClickCount(2);
        }

        int modifier = 0;
        // Reads the same Toolkit name that getModifiersExText writes, such as "Ctrl".
        if (shortcut.indexOf(Toolkit.getProperty("AWT.control", "control").toLowerCase()) != -1) {
            modifier |= InputEvent.CTRL_DOWN_MASK;
        }
        if (shortcut.indexOf("alt graph") != -1) {
            modifier |= InputEvent.ALT_GRAPH_DOWN_MASK;
        }
        // Removing "alt graph" first keeps that name from also setting ALT: "alt graph button1
        // click" gives only ALT_GRAPH, while "alt alt graph button1 click" gives both masks.
        if (shortcut.replace("alt graph", "").indexOf("alt") != -1) {
            modifier |= InputEvent.ALT_DOWN_MASK;
        }
        if (shortcut.indexOf("shift") != -1) {
            modifier |= InputEvent.SHIFT_DOWN_MASK;
        }
        if (shortcut.indexOf("meta") != -1) {
            modifier |= InputEvent.META_DOWN_MASK;
        }
        ks.setModifiers(modifier);
        return ks;
    }

    /**
     * Writes the lowercase text that parse reads: if the Toolkit names are Ctrl and Shift, CTRL
     * plus SHIFT with button 1 and two clicks gives "ctrl shift button1 doubleClick".
     */
    public static String getMouseShortcutString(MouseShortcut ks) {
        StringBuffer buf = new StringBuffer();

        buf.append(getModifiersExText(ks.getModifiers()).toLowerCase());
        if (buf.length() != 0) {
            buf.append(" ");
        }
        buf.append("button").append(ks.getButton())
                .append(ks.getClickCount() == 1 ? " click" : " doubleClick");

        return new String(buf);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MouseShortcut)) {
            return false;
        }
        // super.equals also requires the same runtime class and equal name and context; the icon
        // is never compared.
        if (!super.equals(obj)) {
            return false;
        }
        MouseShortcut ks = (MouseShortcut) obj;
        if (button != ks.button) {
            return false;
        }
        if (clickCount != ks.clickCount) {
            return false;
        }
        if (modifiers != ks.modifiers) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: clickCount 2, button 1 and modifiers 0 give (29*2+1)*29+0 = 1711; shortcuts
        // that are equal under equals get equal hashes.
        return ((29 * clickCount + button) * 29 + modifiers);
    }

    boolean isEmpty() {
        // True only when all three fields are still -1.
        return !(button != -1 || clickCount != -1 || modifiers != -1);
    }

    /**
     * Builds the text for the given extended modifiers, using the Toolkit properties for the key and button names.
     */
    public static String getModifiersExText(int modifiers) {
        StringBuffer buf = new StringBuffer();
        // Names are appended in a fixed order (meta, control, alt, shift, alt graph, then buttons
        // 1 to 3), each followed by a space; the last space is trimmed, so 0 gives an empty
        // string.
        if ((modifiers & InputEvent.META_DOWN_MASK) != 0) {
            buf.append(Toolkit.getProperty("AWT.meta", "meta")); // NOI18N
            buf.append(" "); // NOI18N
        }
        if ((modifiers & InputEvent.CTRL_DOWN_MASK) != 0) {
            buf.append(Toolkit.getProperty("AWT.control", "control")); // NOI18N
            buf.append(" "); // NOI18N
        }
        if ((modifiers & InputEvent.ALT_DOWN_MASK) != 0) {
            buf.append(Toolkit.getProperty("AWT.alt", "alt")); // NOI18N
            buf.append(" "); // NOI18N
        }
        if ((modifiers & InputEvent.SHIFT_DOWN_MASK) != 0) {
            buf.append(Toolkit.getProperty("AWT.shift", "shift")); // NOI18N
            buf.append(" "); // NOI18N
        }
        if ((modifiers & InputEvent.ALT_GRAPH_DOWN_MASK) != 0) {
            buf.append(Toolkit.getProperty("AWT.altGraph", "alt graph")); // NOI18N
            buf.append(" "); // NOI18N
        }
        if ((modifiers & InputEvent.BUTTON1_DOWN_MASK) != 0) {
            buf.append(Toolkit.getProperty("AWT.button1", "button1")); // NOI18N
            buf.append(" "); // NOI18N
        }
        if ((modifiers & InputEvent.BUTTON2_DOWN_MASK) != 0) {
            buf.append(Toolkit.getProperty("AWT.button2", "button2")); // NOI18N
            buf.append(" "); // NOI18N
        }
        if ((modifiers & InputEvent.BUTTON3_DOWN_MASK) != 0) {
            buf.append(Toolkit.getProperty("AWT.button3", "button3")); // NOI18N
            buf.append(" "); // NOI18N
        }
        if (buf.length() > 0) {
            buf.setLength(buf.length() - 1); // remove trailing separator
        }
        return buf.toString();
    }
}
