/*
 * Rewarded-video-and-static action, built like the rewarded-video one but reporting bonus-type
 * code 2010 on click.
 */
package com.selmetec.youla.features.loalty

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.analitycs.api.contract.LPAnalyticsContract
import org.json.JSONException
import org.json.JSONObject

class LPActionRewardedVideoAndStatic(spKey: String) : LPAction(spKey) {
    override fun id(): String {
        return LPA_REWARDED_VIDEO_AND_STATIC_ID
    }

    override val body: JSONObject
        get() = JSONObject()

    override val saveData: String
        get() = JSONObject().toString()

    override fun restore(data: String) {
    }

    @Throws(JSONException::class)
    override fun clickAnalytics(sourceScreen: String?, analyticsTracker: AnalyticsTracker) {
        // Chained put and putOpt return the same object, so with sourceScreen null the event
        // carries only the bonus-type entry.
        val analyticsData = JSONObject()
                .put(LPAnalyticsContract.getKey(1902), LPAnalyticsContract.getBonusType(2010))
                .putOpt(LPAnalyticsContract.getKey(1900), sourceScreen)


        analyticsTracker.queueYTrackerEvent(AnalyticsContract.EventType.LOYALTY_PROGRAM_CLICK, analyticsData)
    }
}
