/*
 * Action store_review: the body always holds store_service set to android, so saved data never
 * varies and restore ignores its input; clickAnalytics reports one bonus click.
 */
package com.selmetec.youla.loalty

import com.selmetec.youla.analitycs.AnalyticsManager
import org.json.JSONObject

class LPActionStoreReview(spKey: String) : LPAction(spKey) {

    override fun getBody(): JSONObject {
        val body = JSONObject()
        body.put("store_service", "android")
        return body
    }

    override fun getSaveData() = getBody().toString()

    fun restore(data: String) {
    }

    override fun id() = "store_review"

    fun clickAnalytics(sourceScreen: String?) {
        val params = JSONObject()
        // Unlike the social actions, no social service key is sent.
        params.put(AnalyticsManager.LPAnalytics.getKey(1902), AnalyticsManager.LPAnalytics.getBonusType(2004))
        if(sourceScreen != null) {
            params.put(AnalyticsManager.LPAnalytics.getKey(1900), sourceScreen)
        }
        AnalyticsManager.LPAnalytics.clickBonus(params)
    }
}
