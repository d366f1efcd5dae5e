package com.jidesoft.rss;

/**
 * The settings of a feed reader.
 */
public class FeedPreference {
    private int refreshTime = 30;
    private int maxCacheItems = 50;

    /**
     * Gets the time between two reloads of all channels, in minutes.
     */
    public int getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(int refreshTime) {
        this.refreshTime = refreshTime;
    }

    /**
     * Gets the most items shown of a channel, the newest.
     */
    public int getMaxCacheItems() {
        return maxCacheItems;
    }

    public void setMaxCacheItems(int maxCacheItems) {
        this.maxCacheItems = maxCacheItems;
    }
}
