// Stand-in for myTracker (com.my.tracker, the maker's analytics SDK): events are logged on the device, nothing is sent.
package com.my.tracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.my.tracker.miniapps.MiniAppEvent;

import java.util.Map;
import java.util.UUID;

/**
 * Analytics stand-in: initTracker and the track calls only write to the Android log when debug mode is
 * on. The instance id is a random id kept in the app's preferences. An opened deep link is handed to the
 * attribution listener.
 */
public final class MyTracker {

    private static final String TAG = "MyTracker";
    private static final String PREFERENCES = "com.my.tracker";
    private static final String KEY_INSTANCE_ID = "instance_id";

    /** Hears the deep link an install or open was attributed to. */
    public interface AttributionListener {
        void onReceiveAttribution(MyTrackerAttribution attribution);
    }

    private static final MyTrackerConfig CONFIG = new MyTrackerConfig();
    private static final MyTrackerParams PARAMS = new MyTrackerParams();
    private static volatile boolean debugMode;
    private static volatile AttributionListener attributionListener;
    private static volatile String instanceId;

    private MyTracker() {
    }

    public static void setDebugMode(boolean enabled) {
        debugMode = enabled;
    }

    public static void setAttributionListener(AttributionListener listener) {
        attributionListener = listener;
    }

    public static MyTrackerConfig getTrackerConfig() {
        return CONFIG;
    }

    public static MyTrackerParams getTrackerParams() {
        return PARAMS;
    }

    public static void initTracker(String trackerId, Application application) {
        getInstanceId(application);
        log("init " + trackerId);
    }

    public static synchronized String getInstanceId(Context context) {
        if (instanceId == null) {
            SharedPreferences preferences = context.getApplicationContext()
                    .getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
            String stored = preferences.getString(KEY_INSTANCE_ID, null);
            if (stored == null) {
                stored = UUID.randomUUID().toString();
                preferences.edit().putString(KEY_INSTANCE_ID, stored).apply();
            }
            instanceId = stored;
        }
        return instanceId;
    }

    public static void trackEvent(String name) {
        log("event " + name);
    }

    public static void trackEvent(String name, Map<String, String> params) {
        log("event " + name + " " + params);
    }

    public static void trackLoginEvent() {
        log("login");
    }

    public static void trackLoginEvent(String userId, String vkConnectId) {
        log("login " + userId);
    }

    public static void trackMiniAppEvent(MiniAppEvent event) {
        log("mini app " + event);
    }

    public static void onStartActivity(Activity activity) {
    }

    public static void onStopActivity(Activity activity) {
    }

    /**
     * Hands the intent's link, if any, to the attribution listener; returns it.
     */
    public static String handleDeeplink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) {
            return null;
        }
        String deeplink = data.toString();
        AttributionListener listener = attributionListener;
        if (listener != null) {
            listener.onReceiveAttribution(new MyTrackerAttribution(deeplink));
        }
        return deeplink;
    }

    private static void log(String message) {
        if (debugMode) {
            Log.d(TAG, message);
        }
    }
}
