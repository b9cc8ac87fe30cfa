/*
 * Loyalty action for leaving a store review; it has no fields, so its body is a fixed object and
 * restore ignores the data.
 */
package com.selmetec.youla.features.loalty

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.analitycs.api.contract.LPAnalyticsContract
import org.json.JSONException
import org.json.JSONObject

class LPActionStoreReview(spKey: String) : LPAction(spKey) {
    override fun id(): String = "store_review"

    override val body: JSONObject get() {
        return JSONObject().apply {
            put("store_service", "android")
        }
    }

    @Throws(JSONException::class)
    override fun clickAnalytics(sourceScreen: String?, analyticsTracker: AnalyticsTracker) {
        val body = JSONObject()
        body.put(LPAnalyticsContract.getKey(1902), LPAnalyticsContract.getBonusType(2004))
        sourceScreen?.also { body.put(LPAnalyticsContract.getKey(1900), sourceScreen) }

        analyticsTracker.queueYTrackerEvent(AnalyticsContract.EventType.LOYALTY_PROGRAM_CLICK, body)
    }

    /**
     * Always the same non-empty JSON text, so createAction's empty-data check never drops this
     * action and restore needs nothing from it.
     */
    override val saveData: String get() = body.toString()
    override fun restore(data: String) {}
}
