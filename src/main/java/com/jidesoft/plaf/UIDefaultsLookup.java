package com.jidesoft.plaf;

import java.util.Locale;

import javax.swing.UIManager;

/**
 * Looks up the values of the look and feel's defaults.
 */
public class UIDefaultsLookup {
    public static String getString(Object key, Locale locale) {
        return UIManager.getString(key, locale);
    }
}
