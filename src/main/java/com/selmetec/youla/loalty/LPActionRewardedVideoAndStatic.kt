/*
 * A loyalty action with no state of its own. Its saved data and request body are empty JSON
 * objects, restore ignores its input, and it only reports bonus clicks to analytics.
 */
package com.selmetec.youla.loalty

import com.selmetec.youla.analitycs.LPAnalytics
import org.json.JSONException
import org.json.JSONObject

class LPActionRewardedVideoAndStatic(spKey: String) : LPAction(spKey) {
    override fun getSaveData(): String {
        val obj = JSONObject()
        return obj.toString()
    }

    fun restore(data: String) {}
    override fun id(): String {
        return "rewarded_video_and_static"
    }

    override fun getBody(): JSONObject = JSONObject()

    /**
     * putOpt leaves out a null source screen rather than storing it.
     */
    @Throws(JSONException::class)
    fun clickAnalytics(sourceScreen: String?) {
        val bonusObj = JSONObject()
        bonusObj.put(
            LPAnalytics.getKey(1902),
            LPAnalytics.getBonusType(2010)
        )
        bonusObj.putOpt(LPAnalytics.getKey(1900), sourceScreen)
        LPAnalytics.clickBonus(bonusObj)
    }
}
