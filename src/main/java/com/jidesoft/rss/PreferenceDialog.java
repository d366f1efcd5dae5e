package com.jidesoft.rss;

import com.jidesoft.dialog.ButtonPanel;
import com.jidesoft.dialog.StandardDialog;
import com.jidesoft.plaf.UIDefaultsLookup;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;

@SuppressWarnings({"ALL"})
class PreferenceDialog extends StandardDialog {
    private PreferencePanel panel;
    private FeedReader reader = null;

    public PreferenceDialog(Frame owner, FeedReader reader) {
        super(owner);
        initialize(reader);
    }

    public PreferenceDialog(Dialog owner, FeedReader reader) {
        super(owner, true);
        initialize(reader);
    }

    private void initialize(FeedReader reader) {
        this.setResizable(false);
        this.reader = reader;
        setTitle(this.reader.getResourceString("RssFeeds.preferenceDialogTitle"));
        setDefaultAction(new AbstractAction(UIDefaultsLookup.getString("OptionPane.okButtonText", getLocale())) {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                save();
                setVisible(false);
                dispose();
            }
        });
        setDefaultCancelAction(new AbstractAction(UIDefaultsLookup.getString("OptionPane.cancelButtonText", getLocale())) {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                setVisible(false);
                dispose();
            }
        });
    }

    @Override
    public JComponent createBannerPanel() {
        return null;
    }

    @Override
    public JComponent createContentPanel() {
        panel = new PreferencePanel(reader);
        try {
            panel.load(reader.getFeedPreference());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return panel;
    }

    @Override
    public ButtonPanel createButtonPanel() {
        ButtonPanel buttonPanel = new ButtonPanel();
        JButton okButton = new JButton();
        JButton cancelButton = new JButton();
        buttonPanel.addButton(okButton, ButtonPanel.AFFIRMATIVE_BUTTON);
        buttonPanel.addButton(cancelButton, ButtonPanel.CANCEL_BUTTON);
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        okButton.setAction(getDefaultAction());
        cancelButton.setAction(getDefaultCancelAction());
        return buttonPanel;
    }

    final void save() {
        try {
            FeedPreference p = reader.getFeedPreference();
            panel.save(p);
            reader.firePreferenceChangedEvent(p);

            reader.setRefreshDelay(p.getRefreshTime() * TimeConstants.MS_IN_MINUTE);
            reader.setMaxCacheItems(p.getMaxCacheItems());

        }
        catch (Exception e) {
            Logger l = FeedReader.getLogger();
            if (l.isLoggable(Level.WARNING))
                l.warning(e.getLocalizedMessage());
        }
    }
}
