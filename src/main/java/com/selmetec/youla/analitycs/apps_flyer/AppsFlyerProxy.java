/*
 * Declares the two analytics calls: logging a named event with its parameters, and passing on an
 * activity's deep-link data.
 */
package com.selmetec.youla.analitycs.apps_flyer;

import android.app.Activity;

import java.util.Map;

public interface AppsFlyerProxy {
    void trackEvent(String eventName, Map<String, Object> eventData);

    void sendDeepLinkData(Activity activity);
}
