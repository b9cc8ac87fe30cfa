/*
 * Action rewarded_video: body and saved data are always empty JSON, and restore ignores its input;
 * clickAnalytics reports one bonus click.
 */
package com.selmetec.youla.loalty

import com.selmetec.youla.analitycs.AnalyticsManager
import org.json.JSONObject

class LPActionRewardedVideo(spKey: String) : LPAction(spKey) {

    override fun getBody() = JSONObject()

    override fun getSaveData(): String {
        return JSONObject().toString()
    }

    fun restore(data: String) {
    }

    override fun id() = "rewarded_video"

    fun clickAnalytics(sourceScreen: String?) {
        val params = JSONObject()
        params.put(AnalyticsManager.LPAnalytics.getKey(1902), AnalyticsManager.LPAnalytics.getBonusType(2007))
        // putOpt skips a null sourceScreen, leaving the key out as the other actions' if-checks
        // do.
        params.putOpt(AnalyticsManager.LPAnalytics.getKey(1900), sourceScreen)
        AnalyticsManager.LPAnalytics.clickBonus(params)
    }
}
