// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf): URL connections are returned as they are.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
