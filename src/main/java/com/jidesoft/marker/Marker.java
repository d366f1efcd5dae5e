package com.jidesoft.marker;

/**
 * A marked range of a text, from its start offset up to its end offset, with a tool tip.
 */
public class Marker {
    private final int _startOffset;
    private final int _endOffset;
    private final String _toolTipText;

    public Marker(int startOffset, int endOffset, String toolTipText) {
        _startOffset = startOffset;
        _endOffset = endOffset;
        _toolTipText = toolTipText;
    }

    public int getStartOffset() {
        return _startOffset;
    }

    public int getEndOffset() {
        return _endOffset;
    }

    public String getToolTipText() {
        return _toolTipText;
    }
}
