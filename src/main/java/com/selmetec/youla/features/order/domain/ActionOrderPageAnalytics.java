/*
 * Forwards order-page button presses to the analytics tracker. Each method queues one event of a
 * fixed type together with the caller's JSON payload, using the tracker supplied once through the
 * injected constructor.
 */
package com.selmetec.youla.features.order.domain;

import androidx.annotation.NonNull;

import com.selmetec.youla.analitycs.api.YTracker;
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract;

import javax.inject.Inject;

import org.json.JSONObject;

public final class ActionOrderPageAnalytics {

    private final YTracker tracker;

    @Inject
    public ActionOrderPageAnalytics(@NonNull YTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Buyer and seller cancels both queue PRESS_CANCEL, so the two can be told apart only by what
     * the caller puts in data.
     */
    public void buyerCancel(JSONObject data) {
        tracker.queueYTrackerEvent(AnalyticsContract.EventType.PRESS_CANCEL, data);
    }

    public void sellerCancel(JSONObject data) {
        tracker.queueYTrackerEvent(AnalyticsContract.EventType.PRESS_CANCEL, data);
    }

    public void confirmReceive(JSONObject data) {
        tracker.queueYTrackerEvent(AnalyticsContract.EventType.PRESS_CONFIRM_RECEIVE, data);
    }

    public void pressOpenDispute(JSONObject data) {
        tracker.queueYTrackerEvent(AnalyticsContract.EventType.PRESS_OPEN_DISPUTE, data);
    }

    public void pressDeliveryTracking(JSONObject data) {
        tracker.queueYTrackerEvent(AnalyticsContract.EventType.PRESS_DELIVERY_TRACKING, data);
    }

    public void prolong(JSONObject data) {
        tracker.queueYTrackerEvent(AnalyticsContract.EventType.PRESS_PROLONG, data);
    }
}
