package com.jidesoft.swing;

/**
 * A style, such as Font.BOLD, for the whole text of a styled label.
 */
public class StyleRange {
    private final int _fontStyle;

    public StyleRange(int fontStyle) {
        _fontStyle = fontStyle;
    }

    public int getFontStyle() {
        return _fontStyle;
    }
}
