/*
 * Verify-email action whose saved form is an empty JSON object. Restoring marks it as saved, and
 * its click analytics follow the daily action but with bonus-type code 2001.
 */
package com.selmetec.youla.features.loalty

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.analitycs.api.contract.LPAnalyticsContract
import org.json.JSONException
import org.json.JSONObject

class LPActionEmail internal constructor(spKey: String) : LPAction(spKey) {

    override fun id(): String {
        return LPA_VERIFY_EMAIL_ID
    }

    override val body: JSONObject
        get() = JSONObject()

    /**
     * Ignores data, so any restore call, even with an empty string, sets isSaved.
     */
    override fun restore(data: String) {
        isSaved = true
    }

    override val saveData: String
        get() = JSONObject().toString()

    /**
     * False for a fresh instance; within this class only restore sets it.
     */
    var isSaved: Boolean = false

    @Throws(JSONException::class)
    override fun clickAnalytics(sourceScreen: String?, analyticsTracker: AnalyticsTracker) {
        val analyticsData = JSONObject()
        analyticsData.put(LPAnalyticsContract.getKey(1902), LPAnalyticsContract.getBonusType(2001))
        if (sourceScreen != null) {
            analyticsData.put(LPAnalyticsContract.getKey(1900), sourceScreen)
        }
        analyticsTracker.queueYTrackerEvent(AnalyticsContract.EventType.LOYALTY_PROGRAM_CLICK, analyticsData)
    }

}
