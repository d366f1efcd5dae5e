/*
 * Two labelled spinners show a FeedPreference. load copies its values into them, and save writes
 * the edited values back. Nothing reaches the preference until save is called.
 */
package com.jidesoft.rss;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Shows and edits a FeedPreference: the refresh time in minutes and the max cache items.
 */
class PreferencePanel extends JPanel {
    /**
     * Allows 1 to 24 * 60 = 1440 minutes, at most one day. Its start value, 30, is the same as
     * FeedPreference's default.
     */
    final JSpinner refreshTime = new JSpinner(new SpinnerNumberModel(30, 1, 24 * 60, 1));
    /**
     * Starts at 50, the same as FeedPreference's default, and allows 1 to 10000 items.
     */
    final JSpinner maxCacheItems = new JSpinner(new SpinnerNumberModel(50, 1, 10000, 1));

    PreferencePanel(FeedReader reader) {
        super(new GridLayout(2, 2, 6, 6));
        setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        add(new JLabel(reader.getResourceString("RssFeeds.Label.refreshTime")));
        add(refreshTime);
        add(new JLabel(reader.getResourceString("RssFeeds.Label.maxCacheItems")));
        add(maxCacheItems);
    }

    void load(FeedPreference preference) {
        refreshTime.setValue(preference.getRefreshTime());
        maxCacheItems.setValue(preference.getMaxCacheItems());
    }

    void save(FeedPreference preference) {
        // The casts hold because these spinner models keep their values as Integer.
        preference.setRefreshTime((Integer) refreshTime.getValue());
        preference.setMaxCacheItems((Integer) maxCacheItems.getValue());
    }
}
