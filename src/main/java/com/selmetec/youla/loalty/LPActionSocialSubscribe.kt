/*
 * Action social_subscribe carries a social service, subscribe data and optional user and
 * subscription ids. getBody serializes them, getSaveData keeps that text, and restore rebuilds the
 * fields from it. Both lateinit fields must be set before getBody or clickAnalytics is called.
 */
package com.selmetec.youla.loalty

import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.domain.model.social.SocialSubscribeData
import org.json.JSONObject

class LPActionSocialSubscribe(spKey: String) : LPAction(spKey) {
    lateinit var socialService: String
    var socialUserId: String? = null
    lateinit var subscribeData: SocialSubscribeData
    /**
     * Private, so only restore can set it.
     */
    private var socialSubscriptionId: Int? = null

    override fun getBody(): JSONObject {
        val body = JSONObject()
        body.put("social_service", socialService)
        body.put("subscribe_data", subscribeData.toJson())
        socialUserId?.let { body.put("social_user_id", it) }
        socialSubscriptionId?.let { body.put("social_subscription_id", it) }
        return body
    }

    override fun getSaveData(): String {
        return getBody().toString()
    }

    fun restore(data: String) {
        val dataJson = JSONObject(data)
        socialService = dataJson.optString("social_service")
        // getJSONObject throws if subscribe_data is missing, unlike the opt reads around it, so
        // restore fails on data without it.
        subscribeData = SocialSubscribeData(dataJson.getJSONObject("subscribe_data"))
        // A missing user id restores as an empty string, not null, and is then written back empty.
        socialUserId = dataJson.optString("social_user_id")
        // A missing or null key restores as null, so getBody leaves social_subscription_id out.
        socialSubscriptionId = if (dataJson.isNull("social_subscription_id")) null else dataJson.optInt("social_subscription_id")
    }

    override fun id() = "social_subscribe"

    fun clickAnalytics(sourceScreen: String?) {
        val params = JSONObject()
        params.put(AnalyticsManager.LPAnalytics.getKey(1902), AnalyticsManager.LPAnalytics.getBonusType(2002))
        params.put(AnalyticsManager.LPAnalytics.getKey(1901), socialService)
        if(sourceScreen != null) {
            params.put(AnalyticsManager.LPAnalytics.getKey(1900), sourceScreen)
        }
        AnalyticsManager.LPAnalytics.clickBonus(params)
    }
}
