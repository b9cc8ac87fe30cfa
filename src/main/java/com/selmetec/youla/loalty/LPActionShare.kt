/*
 * Action social_appshare carries a social service plus optional user and post ids. getBody writes
 * them to JSON, getSaveData stores that same JSON text, and restore reads it back, so a save
 * followed by restore keeps all three fields. socialService must be set before getBody or
 * clickAnalytics is called.
 */
package com.selmetec.youla.loalty

import com.selmetec.youla.analitycs.AnalyticsManager
import org.json.JSONObject

class LPActionShare(spKey: String) : LPAction(spKey) {
    lateinit var socialService: String
    var socialUserId: String? = null
    /**
     * Private, so only restore sets it.
     */
    private var socialPostId: String? = null

    override fun getBody(): JSONObject {
        val body = JSONObject()
        body.put("social_service", socialService)
        socialUserId?.let { body.put("social_user_id", it) }
        socialPostId?.let { body.put("social_post_id", it) }
        return body
    }

    override fun getSaveData(): String {
        return getBody().toString()
    }

    /**
     * Reads the keys getBody writes. A missing id key falls back to null, so the ids restore as
     * null, not empty.
     */
    fun restore(data: String) {
        val dataJson = JSONObject(data)
        // A missing service restores as an empty string, so the lateinit field is always set
        // afterwards.
        socialService = dataJson.optString("social_service")
        socialUserId = dataJson.optString("social_user_id", null)
        socialPostId = dataJson.optString("social_post_id", null)
    }

    override fun id() = "social_appshare"

    fun clickAnalytics(sourceScreen: String?) {
        val params = JSONObject()
        params.put(AnalyticsManager.LPAnalytics.getKey(1902), AnalyticsManager.LPAnalytics.getBonusType(2003))
        params.put(AnalyticsManager.LPAnalytics.getKey(1901), socialService)
        if(sourceScreen != null) {
            params.put(AnalyticsManager.LPAnalytics.getKey(1900), sourceScreen)
        }
        AnalyticsManager.LPAnalytics.clickBonus(params)
    }
}
