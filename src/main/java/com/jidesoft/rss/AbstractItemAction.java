package com.jidesoft.rss;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Base class of the actions on the items selected in the reader's table.
 */
abstract class AbstractItemAction extends AbstractAction {
    final FeedReader reader;

    AbstractItemAction(FeedReader reader, String name, Icon icon) {
        super(name, icon);
        this.reader = reader;
    }

    /**
     * Marks the selected items read or unread; the tree's counts follow.
     */
    void makeAllRead(boolean read) {
        for (int row : reader.getFeedTable().getSelectedRows()) {
            reader.getItem(row).setUnRead(!read);
        }
        reader.getFeedTable().repaint();
        reader.getFeedTree().repaint();
    }
}
