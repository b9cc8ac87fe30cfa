/*
 * Action share_video builds a body from a social service and, when non-null, user and post ids;
 * saved data is that body's text, and there is no restore here.
 */
package com.selmetec.youla.loalty

import com.selmetec.youla.analitycs.AnalyticsManager
import org.json.JSONObject

class LPActionShareVideo(spKey: String) : LPAction(spKey) {

    lateinit var socialService: String
    var socialUserId: String? = null
    private var socialPostId: String? = null

    /**
     * Reading the lateinit socialService throws if it was never assigned, so set it before
     * building the body or sending analytics.
     */
    override fun getBody(): JSONObject {
        val body = JSONObject()
        body.put("social_service", socialService)
        socialUserId?.let { body.put("social_user_id", it) }
        socialPostId?.let { body.put("social_post_id", it) }
        return body
    }

    override fun getSaveData() = getBody().toString()

    override fun id() = "share_video"

    fun clickAnalytics(sourceScreen: String?) {
        val params = JSONObject()
        params.put(AnalyticsManager.LPAnalytics.getKey(1902), AnalyticsManager.LPAnalytics.getBonusType(2009))
        params.put(AnalyticsManager.LPAnalytics.getKey(1901), socialService)
        if(sourceScreen != null) {
            params.put(AnalyticsManager.LPAnalytics.getKey(1900), sourceScreen)
        }
        AnalyticsManager.LPAnalytics.clickBonus(params)
    }
}
