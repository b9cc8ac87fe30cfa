/*
 * Sends events by category and action, with an optional label, sends named events with an
 * attribute map, and returns a YTracker.
 */
package com.selmetec.youla.analitycs;

import java.util.Map;

public interface AnalyticsTracker {

    void sendFirebaseAnalytics(String category, String action);

    void sendFirebaseAnalytics(String category, String action, String label);

    void sendAppsFlyerAnalytics(String event, Map<String, Object> map);

    YTracker getTracker();
}
