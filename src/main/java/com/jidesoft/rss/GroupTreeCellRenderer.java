/*
 * Renders a channel group node as a folder labelled with the group's title; the node's user object
 * must be a ChannelGroupIF.
 */
package com.jidesoft.rss;

import de.nava.informa.core.ChannelGroupIF;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Shows a channel group by its title, as a folder.
 */
class GroupTreeCellRenderer extends DefaultTreeCellRenderer {
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean isLeaf, int row, boolean hasFocus) {
        // Passing false for leaf makes even an empty group get the folder icon instead of the leaf
        // icon.
        super.getTreeCellRendererComponent(tree, value, isSelected, expanded, false, row, hasFocus);
        setText(((ChannelGroupIF) ((DefaultMutableTreeNode) value).getUserObject()).getTitle());
        return this;
    }
}
