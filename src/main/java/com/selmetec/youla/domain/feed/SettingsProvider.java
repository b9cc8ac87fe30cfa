package com.selmetec.youla.domain.feed;

import android.content.SharedPreferences;

import com.selmetec.youla.base.database.api.model.Product;

/**
 * Page sizes and pagination thresholds of the lists. The feed threshold comes from the server with
 * each feed page and is kept in the preferences, so the next start pages the same way.
 */
public class SettingsProvider {

    private static final String KEY_FEED_PAGE_THRESHOLD = "key_feed_page_threshold";

    /**
     * Items left below the last visible one when the next page is requested.
     */
    private static final int DEFAULT_THRESHOLD = 5;

    private static final int CHATS_PAGE_SIZE = 20;

    private static final int SUBSCRIPTIONS_GROUP_PAGE_SIZE = 20;

    private final SharedPreferences preferences;

    public SettingsProvider(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public int getFeedPageSize() {
        return Product.PAGE_SIZE;
    }

    public int getFeedPageThreshold() {
        return preferences.getInt(KEY_FEED_PAGE_THRESHOLD, DEFAULT_THRESHOLD);
    }

    public void setFeedPageThreshold(int threshold) {
        preferences.edit().putInt(KEY_FEED_PAGE_THRESHOLD, threshold).apply();
    }

    public int getCarouselThreshold() {
        return DEFAULT_THRESHOLD;
    }

    public int getChatsPageSize() {
        return CHATS_PAGE_SIZE;
    }

    public int getChatsThreshold() {
        return DEFAULT_THRESHOLD;
    }

    public int getSubscriptionsGroupPageSize() {
        return SUBSCRIPTIONS_GROUP_PAGE_SIZE;
    }

    public int getSubscriptionsGroupThreshold() {
        return DEFAULT_THRESHOLD;
    }
}
