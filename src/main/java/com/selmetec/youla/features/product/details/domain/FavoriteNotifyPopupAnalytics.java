/*
 * Forwards show and close events for the favorite-notify popup to YTracker, each with its own
 * event type and the caller's JSON params.
 */
package com.selmetec.youla.features.product.details.domain;

import androidx.annotation.NonNull;

import com.selmetec.youla.analitycs.api.YTracker;
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract;

import javax.inject.Inject;

import org.json.JSONObject;

public final class FavoriteNotifyPopupAnalytics {

    private final YTracker tracker;

    @Inject
    public FavoriteNotifyPopupAnalytics(@NonNull YTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Pairs the caller's params with the show event type; close below differs only in the event
     * type it queues.
     */
    public void show(JSONObject params) {
        tracker.queueYTrackerEvent(AnalyticsContract.EventType.FAVORITE_NOTIFY_POPUP_SHOW, params);
    }

    public void close(JSONObject params) {
        tracker.queueYTrackerEvent(AnalyticsContract.EventType.FAVORITE_NOTIFY_POPUP_CLOSE, params);
    }
}
