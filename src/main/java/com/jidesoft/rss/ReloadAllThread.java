package com.jidesoft.rss;

import de.nava.informa.core.ChannelIF;
import de.nava.informa.core.ItemIF;
import de.nava.informa.impl.basic.ChannelBuilder;
import de.nava.informa.parsers.FeedParser;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Reloads every channel of the reader from its location and adds the items that are new. A channel that can't
 * be read is logged, and the others still load. Made on the event thread; the reading is done on its own.
 */
class ReloadAllThread extends Thread {
    private final FeedReader reader;
    private final List<ChannelIF> channels = new ArrayList<ChannelIF>();

    ReloadAllThread(FeedReader reader) {
        this.reader = reader;
        Enumeration nodes = ((DefaultMutableTreeNode) reader.getFeedTreeModel().getRoot()).depthFirstEnumeration();
        while (nodes.hasMoreElements()) {
            Object node = nodes.nextElement();
            if (node instanceof ChannelTreeNode) {
                channels.add((ChannelIF) ((ChannelTreeNode) node).getUserObject());
            }
        }
    }

    public void run() {
        final List<ChannelIF> loaded = new ArrayList<ChannelIF>();
        for (ChannelIF channel : channels) {
            try {
                loaded.add(FeedParser.parse(new ChannelBuilder(), channel.getLocation()));
            }
            catch (Exception e) {
                loaded.add(null);
                FeedReader.getLogger().log(Level.WARNING, "Can't reload " + channel.getTitle() + " from " + channel.getLocation(), e);
            }
        }
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                for (int i = 0; i < channels.size(); i++) {
                    if (loaded.get(i) != null) {
                        addNewItems(channels.get(i), loaded.get(i));
                    }
                }
                reader.updateItems();
                reader.getFeedTree().repaint();
                reader.fireStatusChangedEvent(" ");
            }
        });
    }

    /**
     * Adds the loaded items whose link and title no item of the channel has.
     */
    private static void addNewItems(ChannelIF channel, ChannelIF loaded) {
        Set<String> keys = new HashSet<String>();
        for (Object item : channel.getItems()) {
            keys.add(key((ItemIF) item));
        }
        for (Object item : loaded.getItems()) {
            if (keys.add(key((ItemIF) item))) {
                channel.addItem((ItemIF) item);
            }
        }
    }

    private static String key(ItemIF item) {
        return item.getLink() + "\n" + item.getTitle();
    }
}
