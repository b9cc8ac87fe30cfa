// Stand-in for Huawei AppGallery Connect crash reporting (com.huawei.agconnect.crash): writes to the Android log only.
package com.huawei.agconnect.crash;

import android.util.Log;

public class AGConnectCrash {

    private static final String TAG = "AGConnectCrash";
    private static final AGConnectCrash INSTANCE = new AGConnectCrash();

    private AGConnectCrash() {
    }

    public static AGConnectCrash getInstance() {
        return INSTANCE;
    }

    public void log(int level, String message) {
        Log.println(level, TAG, String.valueOf(message));
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "non-fatal", throwable);
    }

    /**
     * User ids and custom keys are dropped here, unlike AppGallery Connect, which attaches them to
     * crash reports.
     */
    public void setUserId(String userId) {
    }

    public void setCustomKey(String key, String value) {
    }

    public void setCustomKey(String key, boolean value) {
    }

    public void setCustomKey(String key, int value) {
    }

    public void setCustomKey(String key, long value) {
    }

    public void setCustomKey(String key, float value) {
    }

    public void setCustomKey(String key, double value) {
    }
}
