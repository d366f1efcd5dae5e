package com.jidesoft.tree;

import com.jidesoft.swing.StyleRange;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * A tree cell renderer whose text is drawn in the style of the style ranges added to it.
 */
public class StyledTreeCellRenderer extends DefaultTreeCellRenderer {

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        customizeStyledLabel(tree, value, selected, expanded, leaf, row, hasFocus);
        return this;
    }

    /**
     * Sets the label up for the value: its text, icon and colors.
     */
    protected void customizeStyledLabel(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
    }

    /**
     * Removes the styles, so the text is drawn in the tree's font.
     */
    public void clearStyleRanges() {
        setFont(null);
    }

    public void addStyleRange(StyleRange styleRange) {
        setFont(getFont().deriveFont(getFont().getStyle() | styleRange.getFontStyle()));
    }
}
