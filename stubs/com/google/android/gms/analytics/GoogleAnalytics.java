// Stand-in for Google Analytics for Android (com.google.android.gms.analytics): sends nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * Trackers made here drop hits, unlike Google Analytics.
     */
    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
