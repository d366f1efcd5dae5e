package com.jidesoft.rss;

import com.jidesoft.swing.StyleRange;
import com.jidesoft.tree.StyledTreeCellRenderer;

import de.nava.informa.core.ChannelGroupIF;
import de.nava.informa.core.ChannelIF;
import de.nava.informa.utils.ItemComparator;

import java.awt.Component;
import java.awt.Font;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

@SuppressWarnings({"ALL"})
class FeedTreeCellRenderer extends StyledTreeCellRenderer {
    private FeedReader reader = null;

    public FeedTreeCellRenderer(FeedReader reader) {
        this.reader = reader;
    }

    protected void customizeStyledLabel(JTree tree, Object o, boolean selected, boolean expanded, boolean isLeaf, int row, boolean hasFocus) {
        super.customizeStyledLabel(tree, o, selected, expanded, isLeaf, row, hasFocus);
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean isLeaf, int row, boolean hasFocus) {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
        clearStyleRanges();

        Component c = super.getTreeCellRendererComponent(tree, value, isSelected, expanded, isLeaf, row, hasFocus);

        if (node.getUserObject() instanceof ChannelIF) {
            final ChannelIF channel = (ChannelIF) node.getUserObject();
            setIcon(reader.getChannelIcon(channel));

            Collection items = channel.getItems();
            de.nava.informa.core.ItemIF[] itemArray = (de.nava.informa.core.ItemIF[]) items.toArray(new de.nava.informa.core.ItemIF[items.size()]);
            Arrays.sort(itemArray, new ItemComparator(true));

            int count = 0;
            int unread = 0;

            // count unread items among the ones kept in the cache
            for (de.nava.informa.core.ItemIF itemIF : itemArray) {
                if (count >= reader.getMaxCacheItems())
                    break;
                if (itemIF != null) {
                    if (itemIF.getUnRead())
                        unread++;
                    count++;
                }

            }

            if (unread == 0) {
                setText(channel.getTitle());
            }
            else {
                setText(channel.getTitle() + " (" + unread + ")");
                addStyleRange(new StyleRange(Font.BOLD));
            }
            if (node instanceof ChannelTreeNode) {
                ChannelTreeNode channelNode = (ChannelTreeNode) node;
                if (channelNode.getUnreadItemCount() != unread) {
                    channelNode.setUnreadItemCount(unread);
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            reader.fireChannelEvent(12210, channel);
                        }
                    });
                }

            }
        }
        else if (node.getUserObject() instanceof ChannelGroupIF) {

            ChannelGroupIF group = (ChannelGroupIF) node.getUserObject();

            int count = tree.getModel().getChildCount(node);

            int unread = 0;

            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    Object o = tree.getModel().getChild(node, i);
                    if (o instanceof ChannelTreeNode) {
                        ChannelTreeNode childNode = (ChannelTreeNode) o;
                        unread += childNode.getUnreadItemCount();
                    }
                }
            }

            if (unread == 0) {
                setText(group.getTitle());
            }
            else {
                setText(group.getTitle() + " (" + unread + ")");
                addStyleRange(new StyleRange(Font.BOLD));
            }
        }

        return c;
    }
}
