/*
 * Reports the favourites notify popup being shown and closed. Each of the two methods passes the
 * caller's JSONObject unchanged to the injected YTracker's queueEvent, with its own EVENT_TYPE.
 */
package com.selmetec.youla.analitycs;

import androidx.annotation.NonNull;

import com.selmetec.youla.analitycs.event.EVENT_TYPE;

import javax.inject.Inject;

import org.json.JSONObject;

public final class FavoriteNotifyPopupAnalytics {
    private final YTracker tracker;

    @Inject
    public FavoriteNotifyPopupAnalytics(@NonNull YTracker tracker) {
        this.tracker = tracker;
    }

    public void show(JSONObject jsonObject) {
        tracker.queueEvent(EVENT_TYPE.FAVORITE_NOTIFY_POPUP_SHOW, jsonObject);
    }

    public void close(JSONObject jsonObject) {
        tracker.queueEvent(EVENT_TYPE.FAVORITE_NOTIFY_POPUP_CLOSE, jsonObject);
    }
}
