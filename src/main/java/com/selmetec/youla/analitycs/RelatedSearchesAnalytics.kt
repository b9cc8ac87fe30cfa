/*
 * Logs the related-searches block: its appearance in the feed and clicks on one suggested query,
 * both keyed by search id.
 */
package com.selmetec.youla.analitycs

import org.json.JSONObject
import javax.inject.Inject

class RelatedSearchesAnalytics @Inject constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder) {

    /**
     * A getter, so each access creates a new event, and the two methods never share one object.
     */
    private val searchEvent get() =
        createYTrackerEvent("search", "search_reformulation")

    fun onQueryClick(searchId: String, query: String) {
        val event = searchEvent.actionClick()
        val params = JSONObject()
            .put("search_id", searchId)
            .put("search_text", query)

        queueYTrackerEvent(event.values(params))
    }

    fun onShownInFeed(searchId: String) {
        val event = searchEvent.actionShow()
        val params = JSONObject().put("search_id", searchId)

        queueYTrackerEvent(event.values(params))
    }
}
