/*
 * App-share action that carries a social service plus optional user and post ids. body builds JSON
 * from these fields, saveData is that JSON as text, and restore parses such text back.
 * socialService must be set by the caller or by restore before body, saveData or clickAnalytics is
 * used.
 */
package com.selmetec.youla.features.loalty

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.analitycs.api.contract.LPAnalyticsContract
import org.json.JSONObject

class LPActionShare internal constructor(spKey: String) : LPAction(spKey) {

    override fun id(): String {
        return LPA_SOCIAL_APPSHARE_ID
    }

    override val body: JSONObject
        get() {
            val json: JSONObject = JSONObject()
            json.put("social_service", socialService)
            // Null ids are left out of the body rather than written as JSON null.
            socialUserId?.let {
                json.put("social_user_id", it)
            }
            socialPostId?.let {
                json.put("social_post_id", it)
            }
            return json
        }

    /**
     * A missing id key falls back to null, so after restore body leaves it out as before saving.
     */
    override fun restore(data: String) {
        val json: JSONObject = JSONObject(data)
        // Without a fallback, optString gives an empty string when social_service is missing, so
        // socialService becomes "".
        socialService = json.optString("social_service")
        socialUserId = json.optString("social_user_id", null)
        socialPostId = json.optString("social_post_id", null)
    }

    override val saveData: String
        get() = body.toString()
    lateinit var socialService: String

    var socialUserId: String? = null

    var socialPostId: String? = null

    override fun clickAnalytics(sourceScreen: String?, analyticsTracker: AnalyticsTracker) {
        val analyticsData: JSONObject = JSONObject()
        analyticsData.put(LPAnalyticsContract.getKey(1902), LPAnalyticsContract.getBonusType(2003))
        // Unlike the stateless actions, this event also names the social service, under key code
        // 1901.
        analyticsData.put(LPAnalyticsContract.getKey(1901), socialService)
        if (sourceScreen != null) {
            analyticsData.put(LPAnalyticsContract.getKey(1900), sourceScreen);
        }
        analyticsTracker.queueYTrackerEvent(AnalyticsContract.EventType.LOYALTY_PROGRAM_CLICK, analyticsData);

    }

}
