/*
 * Turns rate-dialog interactions into tracker events. show queues a RATE_FEEDBACK_SHOW event.
 * like, comment and doNotRemind queue RATE_FEEDBACK_CLICK events with button values "like",
 * "claims" and "disable". Every payload carries source_screen, which get maps from the numeric
 * source.
 */
package com.selmetec.youla.core.impl.analytics;

import androidx.annotation.NonNull;

import com.selmetec.youla.analitycs.api.YTracker;
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract;
import com.selmetec.youla.analitycs.api.utils.JsonBuilder;
import com.selmetec.youla.analytics.RateAnalytics;

import javax.inject.Inject;

import org.json.JSONObject;

public final class RateAnalyticsImpl implements RateAnalytics {
    private final YTracker yTracker;

    @Inject
    public RateAnalyticsImpl(@NonNull YTracker yTracker) {
        this.yTracker = yTracker;
    }

    @Override
    public void show(int source) {
        // get runs before anything is queued, so an unknown source throws and no event is sent.
        JSONObject object = new JsonBuilder()
                .append("source_screen", get(source))
                .build();
        yTracker.queueYTrackerEvent(AnalyticsContract.EventType.RATE_FEEDBACK_SHOW, object);
    }

    @Override
    public void like(int source) {
        // For example, like(3001) queues {"source_screen":"loyality","button":"like"}.
        JSONObject object = new JsonBuilder()
                .append("source_screen", get(source))
                .append("button", "like")
                .build();
        yTracker.queueYTrackerEvent(AnalyticsContract.EventType.RATE_FEEDBACK_CLICK, object);
    }

    @Override
    public void comment(int source) {
        JSONObject object = new JsonBuilder()
                .append("source_screen", get(source))
                .append("button", "claims")
                .build();
        yTracker.queueYTrackerEvent(AnalyticsContract.EventType.RATE_FEEDBACK_CLICK, object);
    }

    @Override
    public void doNotRemind(int source) {
        JSONObject object = new JsonBuilder()
                .append("source_screen", get(source))
                .append("button", "disable")
                .build();
        yTracker.queueYTrackerEvent(AnalyticsContract.EventType.RATE_FEEDBACK_CLICK, object);
    }

    /**
     * Only 3000 maps to "default" and 3001 to "loyality". Any other value throws
     * IllegalArgumentException. These strings are what the events report, spelling included.
     */
    public static String get(int source) {
        switch(source) {
            case 3001: return "loyality";
            case 3000: return "default";
            default: throw new IllegalArgumentException("unknown RateSource");
        }
    }
}
