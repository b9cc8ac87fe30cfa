/*
 * Forwards safe-pay screen events to YTracker. Each payload-taking method pairs one fixed
 * EVENT_TYPE with the caller's JSONObject and queues it without checking or changing the contents.
 */
package com.selmetec.youla.analitycs;

import androidx.annotation.NonNull;

import com.selmetec.youla.analitycs.event.EVENT_TYPE;

import javax.inject.Inject;

import org.json.JSONObject;

public final class SafePayAnalytics {
    /**
     * Public constant equal to 1; it is not read anywhere in this class.
     */
    public static final int DELIVERY_MODE_DEFAULT = 1;

    private final YTracker tracker;

    @Inject
    public SafePayAnalytics(@NonNull YTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * The caller builds the whole payload; this class adds no keys of its own.
     */
    public void addNewCard(JSONObject params) {
        tracker.queueEvent(EVENT_TYPE.CLIENT_CHOOSE_CARD_ADD_CARD, params);
    }

    public void chooseCard(JSONObject params) {
        tracker.queueEvent(EVENT_TYPE.CLIENT_CHOOSE_CARD, params);
    }

    public void openOrderPayWebview(JSONObject params) {
        tracker.queueEvent(EVENT_TYPE.CLIENT_ORDER_PAY_WEBVIEW, params);
    }

    public void orderDetailsShow(JSONObject params) {
        tracker.queueEvent(EVENT_TYPE.CLIENT_ORDER_DETAILS_SHOW, params);
    }

    public void pressDeliveryMode(JSONObject params) {
        tracker.queueEvent(EVENT_TYPE.CLIENT_ORDER_PRESS_DELIVERY_MODE, params);
    }

    public void pressLastPay(JSONObject params) {
        tracker.queueEvent(EVENT_TYPE.CLIENT_ORDER_PRESS_LAST_PAY, params);
    }

    /**
     * Only method that creates its own payload: a new empty JSONObject, so the event carries no
     * parameters.
     */
    public void profileAddCardShow() {
        tracker.queueEvent(EVENT_TYPE.CLIENT_SAVE_DEAL_PROFILE_ADD_CARD, new JSONObject());
    }
}
