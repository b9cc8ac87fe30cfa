/*
 * Logs the safe-pay flow through a YTracker. Each method maps one step, such as opening the pay
 * webview, choosing or adding a card, pressing pay or picking a delivery mode, to its own
 * AnalyticsContract event type. It then queues that event with the JSON payload the caller built.
 */
package com.selmetec.youla.analytics;

import androidx.annotation.NonNull;

import com.selmetec.youla.analitycs.api.YTracker;
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract;

import javax.inject.Inject;

import org.json.JSONObject;

public final class SafePayAnalytics {
    public static final int DELIVERY_MODE_DEFAULT = 1;

    /**
     * Injected tracker; every method sends through it, and the class keeps no other state.
     */
    private final YTracker tracker;

    @Inject
    public SafePayAnalytics(@NonNull YTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * The payload is passed through unchanged; this class adds no fields of its own.
     */
    public void openOrderPayWebview(JSONObject data) {
        tracker.queueYTrackerEvent(AnalyticsContract.EventType.CLIENT_ORDER_PAY_WEBVIEW, data);
    }

    public void chooseCard(JSONObject data) {
        tracker.queueYTrackerEvent(AnalyticsContract.EventType.CLIENT_CHOOSE_CARD, data);
    }

    public void addNewCard(JSONObject data) {
        tracker.queueYTrackerEvent(AnalyticsContract.EventType.CLIENT_CHOOSE_CARD_ADD_CARD, data);
    }

    public void pressLastPay(JSONObject data) {
        tracker.queueYTrackerEvent(AnalyticsContract.EventType.CLIENT_ORDER_PRESS_LAST_PAY, data);
    }

    public void pressDeliveryMode(JSONObject data) {
        tracker.queueYTrackerEvent(AnalyticsContract.EventType.CLIENT_ORDER_PRESS_DELIVERY_MODE, data);
    }

    public void orderDetailsShow(JSONObject data) {
        tracker.queueYTrackerEvent(AnalyticsContract.EventType.CLIENT_ORDER_DETAILS_SHOW, data);
    }

    public void profileAddCardShow() {
        // This event takes no caller data, so an empty JSONObject is queued as its payload.
        tracker.queueYTrackerEvent(AnalyticsContract.EventType.CLIENT_SAVE_DEAL_PROFILE_ADD_CARD, new JSONObject());
    }
}
