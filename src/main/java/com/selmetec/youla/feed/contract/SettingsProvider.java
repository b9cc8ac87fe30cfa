package com.selmetec.youla.feed.contract;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Page sizes and the pagination thresholds (how many items before the end the next page is
 * loaded) of the feeds, chats and subscription groups. The feed threshold follows the one the
 * server sends with each page.
 */
@Singleton
public class SettingsProvider {

    private int feedPageSize = 30;
    private int feedPageThreshold = 10;
    private int carouselPageSize = 20;
    private int carouselThreshold = 3;
    private int chatsPageSize = 30;
    private int chatsThreshold = 5;
    private int subscriptionsGroupPageSize = 20;
    private int subscriptionsGroupThreshold = 5;

    @Inject
    public SettingsProvider() {
    }

    public int getFeedPageSize() {
        return feedPageSize;
    }

    public int getFeedPageThreshold() {
        return feedPageThreshold;
    }

    public void setFeedPageThreshold(int feedPageThreshold) {
        this.feedPageThreshold = feedPageThreshold;
    }

    public int getCarouselPageSize() {
        return carouselPageSize;
    }

    public int getCarouselThreshold() {
        return carouselThreshold;
    }

    public int getChatsPageSize() {
        return chatsPageSize;
    }

    public int getChatsThreshold() {
        return chatsThreshold;
    }

    public int getChatThreshold() {
        return chatsThreshold;
    }

    public int getSubscriptionsGroupPageSize() {
        return subscriptionsGroupPageSize;
    }

    public int getSubscriptionsGroupThreshold() {
        return subscriptionsGroupThreshold;
    }
}
