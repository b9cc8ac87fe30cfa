/*
 * Logs a click on the search-everywhere button shown for an empty search, with the search id in
 * values.
 */
package com.selmetec.youla.analitycs

import org.json.JSONObject
import javax.inject.Inject

class StoresFeedAnalytics @Inject constructor(
        analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder) {

    fun searchEverywhereClick(searchId: String) {

        queueYTrackerEvent(createYTrackerEvent("search", "empty_search")
                .actionClick()
                .element("all_search_button")
                .values(JSONObject().put("search_id", searchId)))
    }
}
