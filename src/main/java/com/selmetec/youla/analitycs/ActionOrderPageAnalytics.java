/*
 * Maps order-page button presses to tracker events. Each method passes the caller's JSON payload
 * unchanged to YTracker.queueEvent, with one EVENT_TYPE per action.
 */
package com.selmetec.youla.analitycs;

import androidx.annotation.NonNull;

import com.selmetec.youla.analitycs.event.EVENT_TYPE;

import javax.inject.Inject;

import org.json.JSONObject;

public final class ActionOrderPageAnalytics {
	@NonNull
	private final YTracker tracker;

	@Inject
	public ActionOrderPageAnalytics(@NonNull YTracker tracker) {
		this.tracker = tracker;
	}

	/**
	 * Buyer and seller cancels both queue PRESS_CANCEL, so which side cancelled can be seen only
	 * through fields the caller put in base.
	 */
	public void buyerCancel(final JSONObject base) {
		tracker.queueEvent(EVENT_TYPE.PRESS_CANCEL, base);
	}

	public void sellerCancel(final JSONObject base) {
		tracker.queueEvent(EVENT_TYPE.PRESS_CANCEL, base);
	}

	public void prolong(final JSONObject base) {
		tracker.queueEvent(EVENT_TYPE.PRESS_PROLONG, base);
	}

	public void confirmReceive(final JSONObject base) {
		tracker.queueEvent(EVENT_TYPE.PRESS_CONFIRM_RECEIVE, base);
	}

	public void pressOpenDispute(final JSONObject base) {
		tracker.queueEvent(EVENT_TYPE.PRESS_OPEN_DISPUTE, base);
	}

	public void pressDeliveryTracking(JSONObject base) {
		tracker.queueEvent(EVENT_TYPE.PRESS_DELIVERY_TRACKING, base);
	}
}
