/*
 * Loyalty action for subscribing to a social account, holding the service, the subscription data
 * and optional user and subscription ids. body serializes them, saveData persists that JSON and
 * restore parses it back into the fields.
 */
package com.selmetec.youla.features.loalty

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.analitycs.api.contract.LPAnalyticsContract
import com.selmetec.youla.domain.model.social.SocialSubscribeData
import org.json.JSONException
import org.json.JSONObject

class LPActionSocialSubscribe(spKey: String) : LPAction(spKey) {
    override fun id() = "social_subscribe"

    lateinit var socialService: String
    var socialUserId: String? = null
    var socialSubscriptionId: Int? = null
    /**
     * Must be assigned before body or saveData is read; restore fills it from the nested
     * subscribe_data object.
     */
    lateinit var subscribeData: SocialSubscribeData

    override val body: JSONObject get() {
        return JSONObject().apply {
            put("social_service", socialService)
            put("subscribe_data", subscribeData.toJson())
            socialUserId?.also { put("social_user_id", it) }
            socialSubscriptionId?.also { put("social_subscription_id", it) }
        }
    }

    override val saveData: String get() = body.toString()

    @Throws(JSONException::class)
    override fun clickAnalytics(sourceScreen: String?, analyticsTracker: AnalyticsTracker) {
        val body = JSONObject()
        body.put(LPAnalyticsContract.getKey(1902), LPAnalyticsContract.getBonusType(2002))
        body.put(LPAnalyticsContract.getKey(1901), socialService)
        sourceScreen?.also { body.put(LPAnalyticsContract.getKey(1900), sourceScreen) }

        analyticsTracker.queueYTrackerEvent(AnalyticsContract.EventType.LOYALTY_PROGRAM_CLICK, body)
    }


    override fun restore(data: String) {
        val obj = JSONObject(data)
        socialService = obj.optString("social_service")
        // getJSONObject throws JSONException when subscribe_data is missing or not an object, so
        // saved data without it cannot be restored.
        subscribeData = SocialSubscribeData(obj.getJSONObject("subscribe_data"))
        // Unlike the subscription id below, an absent user id restores as an empty string rather
        // than null, so body still writes it.
        socialUserId = obj.optString("social_user_id")
        // An absent or null key restores as a null subscription id, so getBody leaves it out.
        socialSubscriptionId = if (obj.isNull("social_subscription_id")) null else obj.optInt("social_subscription_id")
    }

}
