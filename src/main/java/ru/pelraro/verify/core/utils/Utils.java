/*
 * Static helpers. bytesToHexString turns bytes into lowercase hex. getStringFromManifest reads a
 * meta-data value of the app's own manifest entry as text, or returns null when it is absent.
 */
package ru.pelraro.verify.core.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Helpers of the library core.
 */
public final class Utils {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private Utils() {
    }

    public static String bytesToHexString(byte[] bytes) {
        // Two characters per byte, so an empty array gives an empty string.
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The shift keeps the sign of the byte, and masking with 0xF keeps only the high
            // nibble. For example, byte 0xFF (-1) gives index 15 'f', and {0x0A, 0xFF} becomes
            // "0aff".
            out[i * 2] = HEX[(bytes[i] >> 4) & 0xF];
            out[i * 2 + 1] = HEX[bytes[i] & 0xF];
        }
        return new String(out);
    }

    /** The manifest meta-data value under key, or null. */
    public static String getStringFromManifest(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) return null;
            Object value = metaData.get(key);
            // Values of any type come back as text, so an integer meta-data value of 42 gives
            // "42".
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
