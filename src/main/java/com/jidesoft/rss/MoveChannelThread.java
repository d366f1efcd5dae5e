package com.jidesoft.rss;

import de.nava.informa.core.ChannelGroupIF;
import de.nava.informa.core.ChannelIF;

import java.util.Enumeration;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Moves the channel selected in the reader's tree into a group, in the informa model and in the tree. The
 * group may be a copy, as the root of the move dialog is, so it is matched by id.
 */
class MoveChannelThread extends Thread {
    private final FeedReader reader;
    private final ChannelGroupIF group;
    private final DefaultMutableTreeNode channelNode;

    MoveChannelThread(FeedReader reader, ChannelGroupIF group) {
        this.reader = reader;
        this.group = group;
        this.channelNode = (DefaultMutableTreeNode) reader.getFeedTree().getLastSelectedPathComponent();
    }

    public void run() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                Enumeration nodes = ((DefaultMutableTreeNode) reader.getFeedTreeModel().getRoot()).breadthFirstEnumeration();
                while (nodes.hasMoreElements()) {
                    DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
                    if (node.getUserObject() instanceof ChannelGroupIF && ((ChannelGroupIF) node.getUserObject()).getId() == group.getId()) {
                        move(node);
                        return;
                    }
                }
            }
        });
    }

    private void move(DefaultMutableTreeNode groupNode) {
        ChannelIF channel = (ChannelIF) channelNode.getUserObject();
        ((ChannelGroupIF) ((DefaultMutableTreeNode) channelNode.getParent()).getUserObject()).remove(channel);
        ((ChannelGroupIF) groupNode.getUserObject()).add(channel);
        reader.getFeedTreeModel().removeNodeFromParent(channelNode);
        reader.getFeedTreeModel().insertNodeInto(channelNode, groupNode, groupNode.getChildCount());
        reader.getFeedTree().setSelectionPath(new TreePath(channelNode.getPath()));
    }
}
