package com.jidesoft.rss;

import com.jidesoft.swing.JideSwingUtilities;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class PreferenceAction extends AbstractAction {
    private FeedReader reader = null;

    public PreferenceAction(FeedReader reader) {
        super(reader.getResourceString("RssFeeds.Actions.preference"), reader.getImageIcon("icons/preference.png"));
        this.reader = reader;
        putValue(SHORT_DESCRIPTION, this.reader.getResourceString("RssFeeds.Actions.preference.tooltip"));
    }


    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        Window window = JideSwingUtilities.getWindowForComponent(reader);
        if (window instanceof Frame) {
            PreferenceDialog dlg = new PreferenceDialog((Frame) window, reader);
            dlg.pack();
            dlg.setLocationRelativeTo(null);
            dlg.setVisible(true);
        }
        else if (window instanceof Dialog) {
            PreferenceDialog dlg = new PreferenceDialog((Dialog) window, reader);
            dlg.pack();
            dlg.setLocationRelativeTo(null);
            dlg.setVisible(true);
        }
        else {
            PreferenceDialog dlg = new PreferenceDialog((Frame) null, reader);
            dlg.pack();
            dlg.setLocationRelativeTo(null);
            dlg.setVisible(true);
        }
    }
}
