/*
 * Filter screen analytics that also implements AnalyticsTracker by passing each interface call
 * through to the injected tracker t. The other methods send one Firebase event in category Filter
 * with a fixed action. mainView also queues a YTracker event.
 */
package com.selmetec.youla.analitycs

import android.text.TextUtils
import com.selmetec.youla.analitycs.event.EVENT_TYPE
import com.selmetec.youla.models.filters.ColumnMode
import javax.inject.Inject

class Filter @Inject
constructor(private val t: AnalyticsTracker) : AnalyticsTracker {

    override fun getTracker(): YTracker {
        return t.tracker
    }

    override fun sendFirebaseAnalytics(category: String, action: String, label: String) {
        t.sendFirebaseAnalytics(category, action, label)
    }

    override fun sendFirebaseAnalytics(category: String, action: String) {
        t.sendFirebaseAnalytics(category, action)
    }

    override fun sendAppsFlyerAnalytics(event: String, map: Map<String, Any>) {
        t.sendAppsFlyerAnalytics(event, map)
    }

    fun setLocation() = sendFirebaseAnalytics("Filter", "SetLocation")

    fun radius() {

        sendFirebaseAnalytics("Filter", "Radius")
    }

    fun price() {

        sendFirebaseAnalytics("Filter", "Price")
    }

    fun delivery() {

        sendFirebaseAnalytics("Filter", "Delivery")
    }

    fun visitPage() {

        sendFirebaseAnalytics("Filter", "VisitPage")
    }

    fun categories(category: String, subcategory: String) {
        // The label is the category alone when subcategory is empty; otherwise it is
        // category,subcategory, so "auto" and "cars" give "auto,cars".
        sendFirebaseAnalytics("Filter", "Categories", category + if (TextUtils.isEmpty(subcategory)) "" else "," + subcategory)
    }

    fun payAd() {
        sendFirebaseAnalytics("Filter", "PayAd")
    }

    // Sends the mode's Firebase name, then queues its beParams under LENT_MODE_CHANGE. The tracker
    // property resolves to t's tracker through getTracker.
    fun mainView(mode: ColumnMode) {
        sendFirebaseAnalytics("Filter", "MainView", mode.gaEventName)
        tracker.queueEvent(EVENT_TYPE.LENT_MODE_CHANGE, mode.beParams)
    }
}
