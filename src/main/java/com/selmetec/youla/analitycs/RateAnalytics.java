/*
 * Records events from the rating prompt: one show event and three click events. The click events
 * share RATE_FEEDBACK_CLICK and differ only in their "button" value. Every method first turns the
 * int source into a string with get(), then queues the built JSON on the YTracker passed to the
 * constructor.
 */
package com.selmetec.youla.analitycs;

import androidx.annotation.NonNull;

import com.selmetec.youla.analitycs.event.EVENT_TYPE;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

import org.json.JSONObject;

public final class RateAnalytics {

    /**
     * Source-retention marker for the int parameters; it places no limit on values at runtime, so
     * get() itself rejects anything other than the two constants below.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RateSource {
        int DEFAULT = 3000;
        int LOYALTY = 3001;
    }

    private YTracker tracker;

    @Inject
    public RateAnalytics(@NonNull YTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Example: comment(RateSource.DEFAULT) queues RATE_FEEDBACK_CLICK with source_screen "default"
     * and button "claims".
     */
    public void comment(@RateSource int source) {
        JSONObject jsonObject = new JsonBuilder()
                .append("source_screen", get(source))
                .append("button", "claims")
                .build();
        tracker.queueEvent(EVENT_TYPE.RATE_FEEDBACK_CLICK, jsonObject);
    }

    public void doNotRemind(@RateSource int source) {
        JSONObject jsonObject = new JsonBuilder()
                .append("source_screen", get(source))
                .append("button", "disable")
                .build();
        tracker.queueEvent(EVENT_TYPE.RATE_FEEDBACK_CLICK, jsonObject);
    }

    public void like(@RateSource int source) {
        JSONObject jsonObject = new JsonBuilder()
                .append("source_screen", get(source))
                .append("button", "like")
                .build();
        tracker.queueEvent(EVENT_TYPE.RATE_FEEDBACK_CLICK, jsonObject);
    }

    /**
     * Unlike the click methods, the payload has only source_screen and no button key, and it goes
     * out under RATE_FEEDBACK_SHOW.
     */
    public void show(@RateSource int source) {
        JSONObject jsonObject = new JsonBuilder()
                .append("source_screen", get(source))
                .build();
        tracker.queueEvent(EVENT_TYPE.RATE_FEEDBACK_SHOW, jsonObject);
    }

    /**
     * Maps 3000 and 3001 to their screen strings. Any other int, such as 0, throws
     * IllegalArgumentException, and because every event method calls this while building its JSON,
     * nothing is queued in that case.
     */
    public static String get(@RateSource int source) {
        switch (source) {
            case RateSource.DEFAULT:
                return "default";
            case RateSource.LOYALTY:
                return "loyality";
            default:
                throw new IllegalArgumentException("unknown RateSource");
        }
    }
}
