// Stand-in for Fabric Crashlytics (com.crashlytics.android): crash reporting; writes to the Android log only.
package com.crashlytics.android;

import android.util.Log;

/**
 * Reports go to the Android log under the tag "Crashlytics"; nothing leaves the device.
 */
public final class Crashlytics {

    private static final String TAG = "Crashlytics";

    private Crashlytics() {
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, "non-fatal", throwable);
    }

    public static void setString(String key, String value) {
        Log.d(TAG, key + " = " + value);
    }

    public static void setBool(String key, boolean value) {
        Log.d(TAG, key + " = " + value);
    }

    public static void setLong(String key, long value) {
        Log.d(TAG, key + " = " + value);
    }
}
