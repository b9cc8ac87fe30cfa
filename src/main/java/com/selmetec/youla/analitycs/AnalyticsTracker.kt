package com.selmetec.youla.analitycs

/**
 * Implementations expose a YTracker alongside the Firebase and AppsFlyer sends.
 */
interface AnalyticsTracker {

    fun sendFirebaseAnalytics(category: String, action: String)
    fun sendFirebaseAnalytics(category: String, action: String, label: String)

    fun sendAppsFlyerAnalytics(event: String, map: Map<String, Any?>)

    val tracker: YTracker
}
