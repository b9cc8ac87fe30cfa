/*
 * Rewarded-video action with no state: body, saved form and restore are empty, and a click queues
 * one loyalty event.
 */
package com.selmetec.youla.features.loalty

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.analitycs.api.contract.LPAnalyticsContract
import org.json.JSONException
import org.json.JSONObject

class LPActionRewardedVideo(spKey: String) : LPAction(spKey) {

    override fun id(): String {
        return LPA_REWARDED_VIDEO_ID
    }

    override val body: JSONObject
        get() = JSONObject()

    override val saveData: String
        get() = JSONObject().toString()

    override fun restore(data: String) {}

    @Throws(JSONException::class)
    override fun clickAnalytics(sourceScreen: String?, analyticsTracker: AnalyticsTracker) {
        // putOpt skips a null source screen, doing in one chain what the daily action does with an
        // if; the bonus-type code here is 2007.
        val analyticsData = JSONObject()
                .put(LPAnalyticsContract.getKey(1902), LPAnalyticsContract.getBonusType(2007))
                .putOpt(LPAnalyticsContract.getKey(1900), sourceScreen)


        analyticsTracker.queueYTrackerEvent(AnalyticsContract.EventType.LOYALTY_PROGRAM_CLICK, analyticsData)
    }
}
