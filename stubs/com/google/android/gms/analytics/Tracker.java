// Stand-in for Google Analytics for Android (com.google.android.gms.analytics): a tracker that drops every hit.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /** Sends a hit (short name). */
    public void a(Map<String, String> hit) {
        send(hit);
    }

    public void send(Map<String, String> hit) {
        // Analytics is not collected in this build.
    }
}
