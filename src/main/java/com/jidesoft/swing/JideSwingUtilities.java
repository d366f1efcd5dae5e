package com.jidesoft.swing;

import java.awt.Component;
import java.awt.Window;
import java.util.Objects;

import javax.swing.SwingUtilities;

/**
 * Utilities for Swing components and their values.
 */
public class JideSwingUtilities {
    /**
     * Checks if two values are equal; two nulls are.
     *
     * @param o1           the first value
     * @param o2           the second value
     * @param considerArray true to compare arrays by their elements
     * @return true if they are equal.
     */
    public static boolean equals(Object o1, Object o2, boolean considerArray) {
        return considerArray ? Objects.deepEquals(o1, o2) : Objects.equals(o1, o2);
    }

    /**
     * Gets the window that holds the component, or the component itself if it is a window.
     *
     * @return the window, or null if the component is in none.
     */
    public static Window getWindowForComponent(Component c) {
        return c == null || c instanceof Window ? (Window) c : SwingUtilities.getWindowAncestor(c);
    }
}
