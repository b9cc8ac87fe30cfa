/*
 * Offers search-screen events while itself implementing AnalyticsTracker, forwarding tracker
 * access and the AppsFlyer and Firebase calls to the injected t. pressSearch, defaultSearch and
 * filter all go through the forwarded sendFirebaseAnalytics under category Search, so they reach
 * t.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.analitycs.event.EVENT_TYPE
import javax.inject.Inject
import org.json.JSONObject

class Search @Inject
constructor(private val t: AnalyticsTracker) : AnalyticsTracker {


    fun pressSearch() {
        sendFirebaseAnalytics("Search", "PressSearch")
    }

    fun defaultSearch() = sendFirebaseAnalytics("Search", "Default")

    // The label is "CategoriesOn" or "CategoriesOff".
    fun filter(categories: Boolean) = sendFirebaseAnalytics("Search", "Filter", if (categories) "CategoriesOn" else "CategoriesOff")

    fun clickSuggest(params: JSONObject) {
        // Unlike the other events here, this one is queued on YTracker.getInstance() directly, and
        // params are passed through unchanged.
        YTracker.getInstance().queueEvent(EVENT_TYPE.CLIENT_SEARCH_CLICK_SUGGEST, params)
    }

    override fun getTracker(): YTracker {
        return t.tracker
    }

    override fun sendAppsFlyerAnalytics(event: String, map: Map<String, Any>) {
        return t.sendAppsFlyerAnalytics(event, map)
    }

    override fun sendFirebaseAnalytics(category: String, action: String) {
        t.sendFirebaseAnalytics(category, action)
    }

    override fun sendFirebaseAnalytics(category: String, action: String, label: String) {
        t.sendFirebaseAnalytics(category, action, label)
    }
}
