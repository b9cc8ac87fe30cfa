// Stand-in for Google Analytics for Android (com.google.android.gms.analytics): builders of hits.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Short names as the app calls them. EventBuilder: a(category), b(action), c(label), a(value), a() build.
 * ExceptionBuilder: a(description), a(fatal), a() build.
 */
public class HitBuilders {

    public static class EventBuilder {

        private final Map<String, String> hit = new HashMap<>();

        public EventBuilder() {
            hit.put("&t", "event");
        }

        public EventBuilder a(String category) {
            hit.put("&ec", category);
            return this;
        }

        public EventBuilder b(String action) {
            hit.put("&ea", action);
            return this;
        }

        public EventBuilder c(String label) {
            hit.put("&el", label);
            return this;
        }

        public EventBuilder a(long value) {
            hit.put("&ev", Long.toString(value));
            return this;
        }

        public Map<String, String> a() {
            return new HashMap<>(hit);
        }
    }

    public static class ExceptionBuilder {

        private final Map<String, String> hit = new HashMap<>();

        public ExceptionBuilder() {
            hit.put("&t", "exception");
        }

        public ExceptionBuilder a(String description) {
            hit.put("&exd", description);
            return this;
        }

        public ExceptionBuilder a(boolean fatal) {
            hit.put("&exf", fatal ? "1" : "0");
            return this;
        }

        public Map<String, String> a() {
            return new HashMap<>(hit);
        }
    }
}
