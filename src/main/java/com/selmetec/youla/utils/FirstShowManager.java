/*
 * Decides whether the enable-phone prompt should appear, from two flags kept in the private
 * preference file fshowst and cached in static fields. Reads load the file once per process. Each
 * setter updates the cached field and the stored value together, so later reads agree without
 * reloading.
 */
package com.selmetec.youla.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class FirstShowManager {
    private static boolean loaded;
    private static boolean doNotRemindEnablePhone;
    private static boolean changedEnablePhone;

    private static void loadPreferences(Context context) {
        // Once loaded is true, later calls never reread the file, so only the setters below change
        // the cached values.
        if (!loaded) {
            SharedPreferences shrd = context.getSharedPreferences("fshowst", Context.MODE_PRIVATE);
            doNotRemindEnablePhone = shrd.getBoolean("doNotRemindEnablePhone", false);
            changedEnablePhone = shrd.getBoolean("changedEnablePhone", false);
            loaded = true;
        }
    }

    public static boolean shouldShowEnablePhone(Context context) {
        loadPreferences(context);
        // The prompt shows only while neither flag is set; either one suppresses it for good.
        return !(doNotRemindEnablePhone || changedEnablePhone);
    }

    public static void setDoNotRemindEnablePhone(Context context, boolean doNotRemind) {
        doNotRemindEnablePhone = doNotRemind;
        context.getSharedPreferences("fshowst", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("doNotRemindEnablePhone", doNotRemind)
                .apply();
    }

    public static void markEnablePhoneChanged(Context context) {
        changedEnablePhone = true;
        context.getSharedPreferences("fshowst", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("changedEnablePhone", true)
                .apply();
    }
}
