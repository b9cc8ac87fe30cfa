/*
 * Stories-share action like the app-share one but without a post id. body holds the social service
 * and an optional user id, saveData is its text, and restore reads it back.
 */
package com.selmetec.youla.features.loalty

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.analitycs.api.contract.LPAnalyticsContract
import org.json.JSONObject

class LPActionShareStories internal constructor(spKey: String) : LPAction(spKey) {

    override fun id(): String {
        return LPA_STORIES_SHARE_ID
    }

    override val body: JSONObject
        get() {
            val json: JSONObject = JSONObject()
            json.put("social_service", socialService)
            // A null user id is left out of the body.
            socialUserId?.let {
                json.put("social_user_id", it)
            }
            return json
        }

    override fun restore(data: String) {
        val json: JSONObject = JSONObject(data)
        socialService = json.optString("social_service")
        // With no fallback, optString returns an empty string for a missing key, so both fields
        // are non-null after restore.
        socialUserId = json.optString("social_user_id")
    }

    override val saveData: String
        get() = body.toString()
    lateinit var socialService: String

    var socialUserId: String? = null

    override fun clickAnalytics(sourceScreen: String?, analyticsTracker: AnalyticsTracker) {
        val analyticsData: JSONObject = JSONObject()
        // Reports bonus-type code 2006 and the social service under key code 1901, adding the
        // source screen only when it is non-null.
        analyticsData.put(LPAnalyticsContract.getKey(1902), LPAnalyticsContract.getBonusType(2006))
        analyticsData.put(LPAnalyticsContract.getKey(1901), socialService)
        if (sourceScreen != null) {
            analyticsData.put(LPAnalyticsContract.getKey(1900), sourceScreen)
        }
        analyticsTracker.queueYTrackerEvent(AnalyticsContract.EventType.LOYALTY_PROGRAM_CLICK, analyticsData)
    }

}
