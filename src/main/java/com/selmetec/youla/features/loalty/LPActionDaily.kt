/*
 * Daily-bonus action that keeps no state; the click event is its only behaviour.
 */
package com.selmetec.youla.features.loalty

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.analitycs.api.contract.LPAnalyticsContract
import org.json.JSONException
import org.json.JSONObject

class LPActionDaily internal constructor(spKey: String) : LPAction(spKey) {

    override fun id(): String {
        return LPA_DAILY_ID
    }

    override val body: JSONObject
        get() = JSONObject()

    override fun restore(data: String) {}

    override val saveData: String
        get() = JSONObject().toString()

    @Throws(JSONException::class)
    override fun clickAnalytics(sourceScreen: String?, analyticsTracker: AnalyticsTracker) {
        // The event data holds the bonus-type entry for contract code 2000 under key code 1902.
        // The source screen goes under key code 1900 only when it is non-null, and put may throw
        // the JSONException the method declares.
        val analyticsData = JSONObject()
        analyticsData.put(LPAnalyticsContract.getKey(1902), LPAnalyticsContract.getBonusType(2000))
        if (sourceScreen != null) {
            analyticsData.put(LPAnalyticsContract.getKey(1900), sourceScreen)
        }
        analyticsTracker.queueYTrackerEvent(AnalyticsContract.EventType.LOYALTY_PROGRAM_CLICK, analyticsData)
    }
}
