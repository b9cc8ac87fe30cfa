// Stand-in for the Accengage SDK (com.ad4screen.sdk.Log): the SDK's log, over android.util.Log.
package com.ad4screen.sdk;

public final class Log {
    private static final String TAG = "A4S";

    private Log() {
    }

    public static void debug(String message) { android.util.Log.d(TAG, message); }

    public static void debug(String message, Throwable t) { android.util.Log.d(TAG, message, t); }

    public static void info(String message) { android.util.Log.i(TAG, message); }

    public static void warn(String message) { android.util.Log.w(TAG, message); }

    public static void warn(String message, Throwable t) { android.util.Log.w(TAG, message, t); }

    public static void internal(String message) { android.util.Log.v(TAG, message); }

    public static void internal(String message, Throwable t) { android.util.Log.v(TAG, message, t); }
}
