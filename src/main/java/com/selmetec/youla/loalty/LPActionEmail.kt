/*
 * Action verify_email: body and saved data are always empty JSON; clickAnalytics sends one bonus
 * click with its own bonus type and optional source screen.
 */
package com.selmetec.youla.loalty

import com.selmetec.youla.analitycs.AnalyticsManager
import org.json.JSONObject

class LPActionEmail(spKey: String) : LPAction(spKey) {
    override fun getBody() = JSONObject()

    override fun getSaveData(): String {
        return JSONObject().toString()
    }

    override fun id() = "verify_email"

    fun clickAnalytics(sourceScreen: String?) {
        val params = JSONObject()
        params.put(AnalyticsManager.LPAnalytics.getKey(1902), AnalyticsManager.LPAnalytics.getBonusType(2001))
        // A null sourceScreen leaves that key out of params.
        if(sourceScreen != null) {
            params.put(AnalyticsManager.LPAnalytics.getKey(1900), sourceScreen)
        }
        AnalyticsManager.LPAnalytics.clickBonus(params)
    }
}
