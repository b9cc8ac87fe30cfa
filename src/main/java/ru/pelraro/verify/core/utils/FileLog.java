/*
 * Logs through android.util.Log. Error lines are always written, and debug lines only while the
 * static debug flag is on. Both go through format, which never throws on a bad pattern.
 */
package ru.pelraro.verify.core.utils;

import android.util.Log;

import java.util.Locale;

/**
 * The library log: errors always go to the device log, debug lines only in debug mode.
 */
public final class FileLog {

    /**
     * Volatile so a change made on one thread takes effect on every logging thread.
     */
    private static volatile boolean debugMode;

    private FileLog() {
    }

    public static void setDebugMode(boolean enabled) {
        debugMode = enabled;
    }

    public static void d(String tag, String format, Object... args) {
        if (debugMode) {
            Log.d(tag, format(format, args));
        }
    }

    public static void e(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    private static String format(String format, Object... args) {
        // With no arguments the text is not parsed, so a literal "100%" is printed unchanged.
        if (args == null || args.length == 0) return format;
        try {
            // Locale.US keeps numbers in ASCII digits whatever the device locale is.
            return String.format(Locale.US, format, args);
        } catch (RuntimeException e) {
            // A pattern that does not match its arguments, such as "%d" with a String, falls back
            // to the raw pattern.
            return format;
        }
    }
}
