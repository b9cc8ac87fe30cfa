/*
 * Implements AnalyticsTracker as a single front for several analytics backends. Firebase,
 * AppsFlyer and the YTracker getter serve the interface, while the YTracker queue and send helpers
 * and send1Link are extra entry points called directly. Every method hands off to its backend
 * without keeping state of its own; only the Firebase path builds its payload here.
 */
package com.selmetec.youla.analitycs

import android.os.Bundle
import android.text.TextUtils
import com.selmetec.youla.FileLogger
import com.selmetec.youla.analitycs.apps_flyer.AppsFlyerProxy
import com.selmetec.youla.analitycs.event.EVENT_TYPE
import com.selmetec.youla.analitycs.api.pixel.PixelAnalytics
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONObject
import javax.inject.Inject

/**
 * Routes events to Firebase, AppsFlyer, YTracker and MyTracker; pixel events go through pixelAnalytics. FirebaseAnalytics may be null.
 */
class AnalyticsHolder @Inject constructor(
    private val mFirebaseAnalytics: FirebaseAnalytics?,
    private val mAppsFlyerProxy: AppsFlyerProxy,
    mFileLogger: FileLogger,
    private val yTracker: YTracker,
    private val myTrackerAnalytics: MyTrackerAnalytics,
    val pixelAnalytics: PixelAnalytics
) : AnalyticsTracker {

    fun queueYTrackerEvent(type: EVENT_TYPE, jsonObject: JSONObject) {
        yTracker.queueEvent(type, jsonObject)
    }

    fun queueYTrackerEvent(jsonObject: JSONObject) {
        yTracker.queueEvent(jsonObject)
    }

    fun sendYTrackerEvent(jsonObject: JSONObject) {
        yTracker.sendEvent(jsonObject)
    }

    override fun sendFirebaseAnalytics(category: String, action: String) {
        // An empty label means no label key is added to the bundle.
        sendFirebaseAnalytics(category, action, "")
    }

    override fun sendFirebaseAnalytics(category: String, action: String, label: String) {
        // action is added only when it is non-empty, and label only alongside a non-empty action;
        // for example ("Auth", "", "x") logs Auth with an empty bundle.
        val bundle = Bundle().apply {
            when {
                !TextUtils.isEmpty(action) -> {
                    putString("action", action)
                    if (!TextUtils.isEmpty(label)) {
                        putString("label", label)
                    }
                }
            }
        }
        // With no FirebaseAnalytics instance the event is dropped without any error.
        mFirebaseAnalytics?.logEvent(category, bundle)
    }

    override fun sendAppsFlyerAnalytics(event: String, map: Map<String, Any?>) {
        mAppsFlyerProxy.trackEvent(event, map)
    }

    /**
     * Returns the same YTracker that the queue and send helpers above use.
     */
    override fun getTracker(): YTracker = yTracker

    /**
     * Both send1Link overloads go to MyTracker, one with string params and one without.
     */
    fun send1Link(event: String) {
        myTrackerAnalytics.sendEvent(event)
    }

    fun send1Link(event: String, params: HashMap<String, String>) {
        myTrackerAnalytics.sendEvent(event, params)
    }
}
