/*
 * Loyalty action for sharing a video, carrying the social service and optional user and post ids.
 * body turns these fields into JSON, saveData stores that JSON as text and restore reads the same
 * keys back, so the fields round-trip. clickAnalytics builds a separate event payload instead of
 * reusing body.
 */
package com.selmetec.youla.features.loalty

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.analitycs.api.contract.LPAnalyticsContract
import org.json.JSONException
import org.json.JSONObject

class LPActionShareVideo(spKey: String) : LPAction(spKey) {
    override fun id() = "share_video"
    /**
     * Must be set, directly or through restore, before body, saveData or clickAnalytics is read,
     * or the lateinit access throws.
     */
    lateinit var socialService: String
    var socialUserId: String? = null
    var socialPostId: String? = null

    override val saveData: String get() = body.toString()

    override fun clickAnalytics(sourceScreen: String?, analyticsTracker: AnalyticsTracker) {
        val body = JSONObject()
        body.put(LPAnalyticsContract.getKey(1902), LPAnalyticsContract.getBonusType(2009))
        body.put(LPAnalyticsContract.getKey(1901), socialService)
        sourceScreen?.also { body.put(LPAnalyticsContract.getKey(1900), sourceScreen) }

        analyticsTracker.queueYTrackerEvent(AnalyticsContract.EventType.LOYALTY_PROGRAM_CLICK, body)
    }

    @Throws(JSONException::class)
    override fun restore(data: String) {
        val obj = JSONObject(data)
        socialService = obj.optString("social_service")
        // optString yields an empty string for an absent key, so after restore these ids are
        // non-null and body writes them.
        socialUserId = obj.optString("social_user_id")
        socialPostId = obj.optString("social_post_id")
    }

    override val body: JSONObject get() {
        return JSONObject().apply {
            put("social_service", socialService)
            socialUserId?.also { put("social_user_id", it) }
            socialPostId?.also { put("social_post_id", it) }
        }
    }

}
