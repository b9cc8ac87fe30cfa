/*
 * Converts the current wall-clock time to whole seconds, truncating the milliseconds.
 */
package com.selmetec.youla.base.utils.datetime;

public final class YTimeHelper {

    public static long getCurrentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }
}
