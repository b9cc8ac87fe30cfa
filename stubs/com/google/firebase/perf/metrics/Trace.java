// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf): a named, timed trace kept on the device.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class Trace {

    private final String name;
    private final Map<String, String> attributes = new HashMap<>();
    private long startedAt = -1L;
    private long durationMs = -1L;

    public Trace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public synchronized void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public synchronized String getAttribute(String attribute) {
        return attributes.get(attribute);
    }

    public synchronized void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public synchronized void stop() {
        if (startedAt >= 0L) {
            durationMs = SystemClock.elapsedRealtime() - startedAt;
        }
    }

    /** The measured time in milliseconds, or -1 when the trace has not run. */
    public synchronized long getDurationMs() {
        return durationMs;
    }
}
