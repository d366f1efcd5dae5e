package com.jidesoft.swing;

import java.util.Objects;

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
}
