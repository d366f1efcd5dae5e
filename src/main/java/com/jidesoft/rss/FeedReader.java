/*
 * Builds a split view from an informa root group. On the left is a tree that mirrors the groups,
 * listing subgroups before channels. On the right is a table of the selected channel's items, read
 * from the shared _items list. Selecting a tree node calls updateItems, which refills _items and
 * tells the table to reread it. A Swing Timer runs a reload action every refresh period, and
 * setRefreshDelay restarts it with a new period. fireChannelEvent walks the tree to refresh a
 * channel's node and every node above it before firing its property change.
 */
package com.jidesoft.rss;

import com.jidesoft.icons.IconsFactory;

import de.nava.informa.core.ChannelGroupIF;
import de.nava.informa.core.ChannelIF;
import de.nava.informa.core.ItemIF;
import de.nava.informa.utils.ItemComparator;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.Timer;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreeSelectionModel;

/**
 * A feed reader: a tree of the channel groups and channels under an informa root group, a table of the items
 * of the channel selected, newest first, and a status line. The channels are reloaded from their locations
 * every refresh time of the preference.
 * <p/>
 * It fires property changes: "channel" when a channel's unread count changes, "preference" when the
 * preference is saved and "status" when the status text changes.
 */
public class FeedReader extends JPanel {
    private static final Logger LOGGER = Logger.getLogger(FeedReader.class.getName());

    private final FeedPreference _feedPreference = new FeedPreference();
    /**
     * Copied once from the preference when the reader is made; after that only setMaxCacheItems
     * changes it.
     */
    private int _maxCacheItems = _feedPreference.getMaxCacheItems();
    private final DefaultTreeModel _treeModel;
    private final JTree _feedTree;
    /**
     * The rows of the table in order; the table model and getItem index it directly, so it changes
     * only in updateItems, which fires a table event afterwards.
     */
    private final List<ItemIF> _items = new ArrayList<ItemIF>();
    private final AbstractTableModel _tableModel;
    private final JTable _feedTable;
    private final JPopupMenu _channelPopupMenu = new JPopupMenu();
    private final JPopupMenu _groupPopupMenu = new JPopupMenu();
    private final JPopupMenu _itemPopupMenu = new JPopupMenu();
    private final JLabel _statusLabel = new JLabel(" ");
    private final Timer _refreshTimer;
    private ImageIcon _channelIcon;

    public FeedReader(ChannelGroupIF root) {
        super(new BorderLayout());
        _treeModel = new DefaultTreeModel(createGroupNode(root));
        _feedTree = new JTree(_treeModel);
        // Single selection makes getLastSelectedPathComponent the one node whose items are shown.
        _feedTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        _feedTree.setCellRenderer(new FeedTreeCellRenderer(this));
        _feedTree.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent e) {
                updateItems();
            }
        });
        // getRowCount is read on each pass, and expanding a row adds its children as rows below
        // it, so nested groups are expanded too.
        for (int row = 0; row < _feedTree.getRowCount(); row++) {
            _feedTree.expandRow(row);
        }

        _tableModel = new AbstractTableModel() {
            public int getRowCount() {
                return _items.size();
            }

            public int getColumnCount() {
                return 2;
            }

            public String getColumnName(int column) {
                // Column 0 is the title and any other column the date, as in getValueAt.
                return getResourceString(column == 0 ? "RssFeeds.column.title" : "RssFeeds.column.date");
            }

            public Object getValueAt(int row, int column) {
                return column == 0 ? _items.get(row).getTitle() : _items.get(row).getDate();
            }
        };
        _feedTable = new JTable(_tableModel);

        _channelPopupMenu.add(new MoveChannelAction(this));
        // setText on the returned menu item replaces the action's own name with the localized
        // reload text.
        _groupPopupMenu.add(new ReloadAllAction(this)).setText(getResourceString("RssFeeds.Actions.reloadAll"));
        _groupPopupMenu.add(new PreferenceAction(this));
        _itemPopupMenu.add(new MakeUnreadAction(this));
        _feedTree.addMouseListener(new FeedTreeMouseListener(this));
        _feedTable.addMouseListener(new ItemTableMouseListener(this));

        add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(_feedTree), new JScrollPane(_feedTable)));
        add(_statusLabel, BorderLayout.SOUTH);

        // The refresh time is in minutes; the default 30 gives 30 * 60,000 = 1,800,000 ms.
        int delay = _feedPreference.getRefreshTime() * TimeConstants.MS_IN_MINUTE;
        // A Swing Timer fires its action on the event thread and repeats every delay until
        // stopped.
        _refreshTimer = new Timer(delay, new ReloadAllAction(this));
        _refreshTimer.start();
    }

    /**
     * Mirrors a group recursively: subgroup nodes come before channel nodes, and channels get a
     * ChannelTreeNode so each can carry an unread count.
     */
    private static DefaultMutableTreeNode createGroupNode(ChannelGroupIF group) {
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(group);
        for (Object child : group.getChildren()) {
            node.add(createGroupNode((ChannelGroupIF) child));
        }
        for (Object channel : group.getAll()) {
            node.add(new ChannelTreeNode((ChannelIF) channel));
        }
        return node;
    }

    /**
     * Shows the items of the selected channel, newest first, at most getMaxCacheItems() of them.
     */
    void updateItems() {
        // Cleared first, so selecting a group, or nothing, leaves the table empty.
        _items.clear();
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) _feedTree.getLastSelectedPathComponent();
        if (node != null && node.getUserObject() instanceof ChannelIF) {
            // toArray gives a separate array, so sorting it does not reorder the channel's own
            // items.
            ItemIF[] items = (ItemIF[]) ((ChannelIF) node.getUserObject()).getItems().toArray(new ItemIF[0]);
            Arrays.sort(items, new ItemComparator(true));
            // Keeps the first _maxCacheItems sorted items; for example, 120 items with a limit of
            // 50 shows rows 0 to 49, and 10 items shows all 10.
            _items.addAll(Arrays.asList(items).subList(0, Math.min(items.length, _maxCacheItems)));
        }
        // The table rereads its row count and every cell from _items.
        _tableModel.fireTableDataChanged();
    }

    ItemIF getItem(int row) {
        return _items.get(row);
    }

    public String getResourceString(String key) {
        return ResourceBundle.getBundle("com.jidesoft.rss.feed", getLocale()).getString(key);
    }

    public ImageIcon getImageIcon(String name) {
        return IconsFactory.getImageIcon(FeedReader.class, name);
    }

    public Icon getChannelIcon(ChannelIF channel) {
        // Loaded once on first use; the same icon is returned for every channel.
        if (_channelIcon == null) {
            _channelIcon = getImageIcon("icons/channel.png");
        }
        return _channelIcon;
    }

    public int getMaxCacheItems() {
        return _maxCacheItems;
    }

    public void setMaxCacheItems(int maxCacheItems) {
        _maxCacheItems = maxCacheItems;
        // Applies the new limit to the current table at once, then repaints the tree as well.
        updateItems();
        _feedTree.repaint();
    }

    /**
     * Sets the time between two reloads of all channels.
     *
     * @param delay the time in milliseconds
     */
    public void setRefreshDelay(int delay) {
        // restart waits for the initial delay, so setting it too makes the new period apply to the
        // very next reload, not only to the ones after it.
        _refreshTimer.setInitialDelay(delay);
        _refreshTimer.setDelay(delay);
        _refreshTimer.restart();
    }

    public FeedPreference getFeedPreference() {
        return _feedPreference;
    }

    public JTree getFeedTree() {
        return _feedTree;
    }

    /**
     * Gets the model of the feed tree.
     */
    DefaultTreeModel getFeedTreeModel() {
        return _treeModel;
    }

    public JTable getFeedTable() {
        return _feedTable;
    }

    public JPopupMenu getChannelPopupMenu() {
        return _channelPopupMenu;
    }

    public JPopupMenu getGroupPopupMenu() {
        return _groupPopupMenu;
    }

    public JPopupMenu getItemPopupMenu() {
        return _itemPopupMenu;
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    /**
     * Tells that the channel's unread count changed. The tree measures and paints again the channel's node and
     * the groups above it, whose texts hold the counts.
     *
     * @param type    the kind of change
     * @param channel the channel
     */
    public void fireChannelEvent(int type, ChannelIF channel) {
        // Every node is visited, so a channel shown in several nodes has each of them refreshed;
        // nodes are matched by identity, not by equals.
        Enumeration nodes = ((DefaultMutableTreeNode) _treeModel.getRoot()).breadthFirstEnumeration();
        while (nodes.hasMoreElements()) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
            if (node.getUserObject() == channel) {
                // Walking up through the parents to the root covers every group whose row text
                // holds the count.
                for (TreeNode changed = node; changed != null; changed = changed.getParent()) {
                    _treeModel.nodeChanged(changed);
                }
            }
        }
        // The old value is null, so the event fires even when the same channel is passed twice.
        firePropertyChange("channel", null, channel);
    }

    public void firePreferenceChangedEvent(FeedPreference preference) {
        firePropertyChange("preference", null, preference);
    }

    /**
     * Shows the status text in the status line.
     */
    public void fireStatusChangedEvent(String status) {
        // firePropertyChange sends nothing when the old and new values are equal, so the old text
        // is kept to compare against.
        String old = _statusLabel.getText();
        _statusLabel.setText(status);
        firePropertyChange("status", old, status);
    }
}
