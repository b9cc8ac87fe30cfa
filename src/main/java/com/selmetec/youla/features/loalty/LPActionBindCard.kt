/*
 * Bind-card action with no state: the body and saved form are always an empty JSON object, restore
 * ignores its input, and clicks send no analytics.
 */
package com.selmetec.youla.features.loalty

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import org.json.JSONObject

class LPActionBindCard internal constructor(spKey: String) : LPAction(spKey) {

    override fun id(): String {
        return LPA_BIND_CARD_ID
    }

    override val body: JSONObject
        get() = JSONObject()

    override fun restore(data: String) {}

    override val saveData: String
        get() = JSONObject().toString()

    override fun clickAnalytics(sourceScreen: String?, analyticsTracker: AnalyticsTracker) {
        // no op
    }

}
