/*
 * Queues a CLIENT_USR_VIEW_MINE analytics event through YTracker, with the device brand and model
 * attached as event options.
 */
package com.selmetec.youla.features.own_profile.domain;

import android.os.Build;

import com.selmetec.youla.analitycs.api.YTracker;
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthAnalytics {

	private final YTracker tracker;

	@Inject
	public AuthAnalytics(YTracker tracker) {
		this.tracker = tracker;
	}

	public void usrViewMine() {
		JSONObject eventOptions = new JSONObject();
		try {
			// A JSONException here is swallowed, so the event is still queued with whatever
			// options were set before it.
			eventOptions.put("brand", Build.BRAND)
					.put("model", Build.MODEL);
		} catch (JSONException ignored) {}

		tracker.queueYTrackerEvent(AnalyticsContract.EventType.CLIENT_USR_VIEW_MINE, eventOptions);
	}
}
