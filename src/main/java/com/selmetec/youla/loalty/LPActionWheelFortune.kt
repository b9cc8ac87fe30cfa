/*
 * LPAction for the wheel of fortune with the id "daily". It saves and sends only empty JSON
 * objects, and it can log a bonus click to analytics.
 */
package com.selmetec.youla.loalty

import com.selmetec.youla.analitycs.AnalyticsManager
import org.json.JSONObject

class LPActionWheelFortune(spKey: String) : LPAction(spKey) {
    override fun getSaveData(): String = JSONObject().toString()

    override fun id(): String = "daily"

    override fun getBody(): JSONObject = JSONObject()

    fun clickAnalytics(sourceScreen: String?) {
        val json: JSONObject = JSONObject()
        json.put(AnalyticsManager.LPAnalytics.getKey(1902), AnalyticsManager.LPAnalytics.getBonusType(2005))
        // The source-screen entry is added only when a screen is given. A null source sends the
        // event with the bonus type alone.
        if (sourceScreen != null) {
            json.put(AnalyticsManager.LPAnalytics.getKey(1900), sourceScreen)
        }
        AnalyticsManager.LPAnalytics.clickBonus(json)
    }
}
