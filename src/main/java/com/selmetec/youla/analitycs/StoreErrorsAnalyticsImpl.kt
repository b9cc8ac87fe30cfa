/*
 * Logs that the store error popup was shown for a store with empty info. The action is set as the
 * plain string "show", no element is set, and only store_id goes into values.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.store.domain.analytics.StoreErrorsAnalytics
import org.json.JSONObject
import javax.inject.Inject

class StoreErrorsAnalyticsImpl @Inject constructor(
        analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder),
        StoreErrorsAnalytics {
    override fun emptyStoreInfo(storeId: String) {
        queueYTrackerEvent(createYTrackerEvent("store", "error_popup")
                .action("show")
                .values(JSONObject().apply {
                    put("store_id", storeId)
                }))
    }
}
