package com.jidesoft.rss;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ReloadAllAction extends AbstractAction {
    private FeedReader reader = null;

    public ReloadAllAction(FeedReader reader) {
        this.reader = reader;
    }

    public void actionPerformed(ActionEvent e) {
        reader.fireStatusChangedEvent(reader.getResourceString("RssFeeds.message.reloadingAll"));
        ReloadAllThread t = new ReloadAllThread(reader);
        t.start();

    }

}
