/*
 * Reports store errors through the BaseAnalytics tracker helpers. Its only event queues a "show"
 * action for the store "error_popup", with the store id as the JSON value.
 */
package com.selmetec.youla.store.domain.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics

import javax.inject.Inject

import org.json.JSONObject

class StoreErrorsAnalyticsImpl @Inject constructor(
        analyticsHolder: AnalyticsTracker
) : BaseAnalytics(analyticsHolder), StoreErrorsAnalytics {
    override fun emptyStoreInfo(storeId: String) {
        queueYTrackerEvent(
                createYTrackerEvent("store", "error_popup").action("show").values(JSONObject().apply {
                            put("store_id", storeId)
                        })
        )
    }

}
