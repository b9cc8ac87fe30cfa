/*
 * Implements FilterAnalytics by queueing YTracker click events for the filters block of search.
 * Column mode changes go through tracker.k with the params that the mode itself supplies.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.analitycs.event.EVENT_TYPE
import com.selmetec.youla.filters.domain.FilterAnalytics
import com.selmetec.youla.models.filters.ColumnMode
import org.json.JSONObject
import javax.inject.Inject

class FilterAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder), FilterAnalytics {

    override fun categoryClick() {
        queueYTrackerEvent(
            element(
                actionClick(createYTrackerEvent("search", "filters")),
                "category_button"
            )
        )
    }

    override fun storeModeFilterClick(enable: Boolean) {
        // putOpt gets a non-null value here, so button_action is always written as "enable" or
        // "disable" from the new state.
        queueYTrackerEvent(
            values(
                element(
                    actionClick(createYTrackerEvent("search", "filters")),
                    "store_button"
                ),
                JSONObject().putOpt("button_action", if (enable) "enable" else "disable")
            )
        )
    }

    override fun sendColumnModeChanged(mode: ColumnMode) {
        // mode.beParams is passed as is, so the event params are whatever ColumnMode provides.
        tracker.k(
            EVENT_TYPE.LENT_MODE_CHANGE,
            mode.beParams
        )
    }
}
