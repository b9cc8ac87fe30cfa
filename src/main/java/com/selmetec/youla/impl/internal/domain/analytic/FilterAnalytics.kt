/*
 * Sends search-filter screen events for the category button, the store-mode toggle and feed column
 * mode changes, each queued through the inherited tracker.
 */
package com.selmetec.youla.impl.internal.domain.analytic

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.data.model.filters.ColumnMode
import org.json.JSONObject
import javax.inject.Inject

class FilterAnalytics @Inject constructor(
        analyticsTracker: AnalyticsTracker,
) : BaseAnalytics(analyticsTracker) {

    fun categoryClick() {
        queueYTrackerEvent(
                createYTrackerEvent("search", "filters").actionClick().element("category_button")
        )
    }

    /**
     * The payload is taken as is from mode.beParams and sent under a contract event type rather
     * than a builder-made event.
     */
    fun sendColumnModeChanged(mode: ColumnMode) {
        queueYTrackerEvent(AnalyticsContract.EventType.LENT_MODE_CHANGE, mode.beParams)
    }

    /**
     * The toggle's new state is sent as a word: true becomes "enable" and false becomes "disable".
     */
    fun storeModeFilterClick(enable: Boolean) {
        queueYTrackerEvent(
                createYTrackerEvent("search", "filters").actionClick().element("store_button").values(JSONObject()
                                .putOpt("button_action", if (enable) "enable" else "disable"))
        )
    }
}
