/*
 * Logging hooks with empty bodies, so every call does nothing.
 */
package com.selmetec.youla.utils;

import com.selmetec.youla.network.YParams;

public class LogUtils {
    public static void dR(Class clazz, String message, YParams params) {
    }

    public static void d(Class clazz, String message) {
    }
}
