package com.jidesoft.rss;

import java.awt.event.ActionEvent;

class MakeUnreadAction extends AbstractItemAction {
    public MakeUnreadAction(FeedReader reader) {
        super(reader, reader.getResourceString("RssFeeds.Actions.makeUnread"), reader.getImageIcon("icons/unread.png"));
        putValue(SHORT_DESCRIPTION, reader.getResourceString("RssFeeds.Actions.makeUnread.tooltip"));
    }

    public void actionPerformed(ActionEvent e) {
        makeAllRead(false);
    }
}
