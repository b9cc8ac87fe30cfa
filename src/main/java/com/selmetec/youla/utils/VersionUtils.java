/*
 * Reports a change on the first check after the stored version marker differs from the fixed code
 * 300, then records 300 so later checks report no change.
 */
package com.selmetec.youla.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.selmetec.youla.models.VersionInfo;

public class VersionUtils {

    public static boolean isVersionChanged(Context context, VersionInfo info) {
        // An empty store yields 0, so a fresh install counts as changed.
        int savedVersion = getStoredVersion(context);
        // The marker is stored before returning even when info is null, so that call uses up the
        // change. With 0 saved, the first call returns true if info is non-null, and every later
        // call returns false.
        storeVersion(context, 300);
        return info != null && savedVersion != 300;
    }

    private static int getStoredVersion(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                "VERSIONSHAREDPREFERENCES", Context.MODE_PRIVATE
        );
        return preferences != null ? preferences.getInt("VERSIONSHAREDPREFERENCES", 0) : 0;
    }

    @SuppressLint("CommitPrefEdits")
    private static void storeVersion(Context context, int currentVersionCode) {
        SharedPreferences preferences = context.getSharedPreferences(
                "VERSIONSHAREDPREFERENCES", Context.MODE_PRIVATE
        );
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("VERSIONSHAREDPREFERENCES", currentVersionCode);
            editor.apply();
        }
    }
}
