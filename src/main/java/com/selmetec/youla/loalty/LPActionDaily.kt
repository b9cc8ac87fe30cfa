/*
 * Action daily: body and saved data are always empty JSON, and restore ignores its input;
 * clickAnalytics sends one bonus click with a bonus type.
 */
package com.selmetec.youla.loalty

import com.selmetec.youla.analitycs.AnalyticsManager
import org.json.JSONObject

class LPActionDaily(spKey: String) : LPAction(spKey) {
    override fun getBody() = JSONObject()

    override fun getSaveData(): String {
        return JSONObject().toString()
    }

    fun restore(data: String) {
    }

    override fun id() = "daily"

    fun clickAnalytics(sourceScreen: String?) {
        val params = JSONObject()
        params.put(AnalyticsManager.LPAnalytics.getKey(1902), AnalyticsManager.LPAnalytics.getBonusType(2000))
        // A null sourceScreen leaves its key out instead of storing null.
        if(sourceScreen != null) {
            params.put(AnalyticsManager.LPAnalytics.getKey(1900), sourceScreen)
        }
        AnalyticsManager.LPAnalytics.clickBonus(params)
    }
}
