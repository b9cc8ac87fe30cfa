// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf): traces are timed locally and not sent.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }
}
