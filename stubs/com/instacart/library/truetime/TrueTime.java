// Stand-in for TrueTime (com.instacart.library.truetime, NTP time): no network; "syncing" adopts the device clock.
package com.instacart.library.truetime;

import android.content.Context;

import java.io.IOException;
import java.util.Date;

/**
 * Network time. This build asks no time server: a sync takes the device clock as the true time.
 * Short names as the app calls them: c() instance, a(host) server, b(context) cache, a(ms) timeout,
 * d() sync, b() whether a synced time is cached, a(context) clear the cache.
 */
public class TrueTime {

    private static final TrueTime INSTANCE = new TrueTime();

    private static volatile boolean initialized;
    private String ntpHost = "";
    private int timeoutMs;

    /** The shared instance. */
    public static TrueTime c() {
        return INSTANCE;
    }

    /** Whether a synced time is known. */
    public static boolean b() {
        return initialized;
    }

    /** Forgets the synced time. */
    public static void a(Context context) {
        initialized = false;
    }

    /** The current true time; the device clock here. */
    public static Date now() {
        return new Date();
    }

    /** Sets the time server. */
    public synchronized TrueTime a(String host) {
        ntpHost = host;
        return this;
    }

    /** Sets where the synced time is cached. */
    public synchronized TrueTime b(Context context) {
        return this;
    }

    /** Sets the server timeout. */
    public synchronized TrueTime a(int timeoutMs) {
        this.timeoutMs = timeoutMs;
        return this;
    }

    /** Syncs; here it takes the device clock. */
    public synchronized void d() throws IOException {
        initialized = true;
    }
}
