/*
 * Records a logout analytics event using helpers inherited from BaseAnalytics.
 */
package com.selmetec.youla.features.settings.settings

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import javax.inject.Inject
import org.json.JSONObject

class SettingsAnalytics @Inject constructor(
    analyticsTracker: AnalyticsTracker
) : BaseAnalytics(analyticsTracker) {

    private val logOutEventName = "client.logout"

    fun logOut(userId: String) {
        // A fresh JSONObject passes through timeStamp, then eventName, then userId, innermost call
        // first, and the result is queued.
        val json = userId(eventName(timeStamp(JSONObject()), logOutEventName), userId)
        queueYTrackerEvent(json)
    }
}
