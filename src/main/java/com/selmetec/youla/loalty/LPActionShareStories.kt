/*
 * Action social_stories_share carries a social service and an optional user id; saved data is the
 * body's JSON text, and restore reads it back. socialService must be set before getBody or
 * clickAnalytics is called.
 */
package com.selmetec.youla.loalty

import com.selmetec.youla.analitycs.AnalyticsManager
import org.json.JSONObject

class LPActionShareStories(spKey: String) : LPAction(spKey) {

    lateinit var socialService: String
    var socialUserId: String? = null

    override fun getBody(): JSONObject {
        val body = JSONObject()
        body.put("social_service", socialService)
        socialUserId?.let { body.put("social_user_id", it) }
        return body
    }

    override fun getSaveData() = getBody().toString()

    fun restore(data: String) {
        val dataJson = JSONObject(data)
        socialService = dataJson.optString("social_service")
        // With no fallback, a missing user id restores as an empty string, not null, so getBody
        // then writes an empty social_user_id.
        socialUserId = dataJson.optString("social_user_id")
    }

    override fun id() = "social_stories_share"

    fun clickAnalytics(sourceScreen: String?) {
        val params = JSONObject()
        params.put(AnalyticsManager.LPAnalytics.getKey(1902), AnalyticsManager.LPAnalytics.getBonusType(2006))
        params.put(AnalyticsManager.LPAnalytics.getKey(1901), socialService)
        if(sourceScreen != null) {
            params.put(AnalyticsManager.LPAnalytics.getKey(1900), sourceScreen)
        }
        AnalyticsManager.LPAnalytics.clickBonus(params)
    }
}
