package com.jidesoft.rss;

import com.jidesoft.swing.JideSwingUtilities;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class MoveChannelAction extends AbstractAction {
    private FeedReader reader = null;

    public MoveChannelAction(FeedReader reader) {
        super(reader.getResourceString("RssFeeds.Actions.moveChannel"), reader.getImageIcon("icons/moveChannel.png"));
        this.reader = reader;
        putValue(SHORT_DESCRIPTION, this.reader.getResourceString("RssFeeds.Actions.moveChannel.tooltip"));
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        Window window = JideSwingUtilities.getWindowForComponent(reader);
        if (window instanceof Frame) {
            MoveChannelDialog dlg = new MoveChannelDialog((Frame) window, reader);
            dlg.pack();
            dlg.setLocationRelativeTo(null);
            dlg.setVisible(true);
        }
        else if (window instanceof Dialog) {
            MoveChannelDialog dlg = new MoveChannelDialog((Dialog) window, reader);
            dlg.pack();
            dlg.setLocationRelativeTo(null);
            dlg.setVisible(true);
        }
        else {
            MoveChannelDialog dlg = new MoveChannelDialog((Frame) null, reader);
            dlg.pack();
            dlg.setLocationRelativeTo(null);
            dlg.setVisible(true);
        }
    }
}
