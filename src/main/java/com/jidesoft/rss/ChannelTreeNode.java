package com.jidesoft.rss;

import de.nava.informa.core.ChannelIF;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The tree node of a channel, with the unread count its renderer last found.
 */
class ChannelTreeNode extends DefaultMutableTreeNode {
    private int unreadItemCount;

    ChannelTreeNode(ChannelIF channel) {
        super(channel, false);
    }

    int getUnreadItemCount() {
        return unreadItemCount;
    }

    void setUnreadItemCount(int unreadItemCount) {
        this.unreadItemCount = unreadItemCount;
    }
}
