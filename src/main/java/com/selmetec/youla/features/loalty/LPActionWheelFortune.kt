/*
 * Loyalty action with id "daily" that holds no state: its body and saved data are empty JSON
 * objects and restore does nothing, so only clickAnalytics sends content.
 */
package com.selmetec.youla.features.loalty

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.analitycs.api.contract.LPAnalyticsContract
import org.json.JSONObject

class LPActionWheelFortune(spKey: String) : LPAction(spKey) {
    override fun id(): String = "daily"

    override val body: JSONObject get() {
        return JSONObject()
    }

    override fun clickAnalytics(sourceScreen: String?, analyticsTracker: AnalyticsTracker) {
        val body = JSONObject()
        body.put(LPAnalyticsContract.getKey(1902), LPAnalyticsContract.getBonusType(2005))
        sourceScreen?.also { body.put(LPAnalyticsContract.getKey(1900), sourceScreen) }

        analyticsTracker.queueYTrackerEvent(AnalyticsContract.EventType.LOYALTY_PROGRAM_CLICK, body)
    }

    /**
     * Saves "{}", which is not empty text, so createAction's empty-data check does not reject it.
     */
    override val saveData: String get() = JSONObject().toString()
    override fun restore(data: String) {}
}
