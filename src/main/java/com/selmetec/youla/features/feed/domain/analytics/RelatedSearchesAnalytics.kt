/*
 * Reports related-search analytics: both public methods start from the same search and
 * search_reformulation event, mark it as a click or a show, attach a JSON object of parameters
 * with values and queue it through the inherited queueYTrackerEvent.
 */
package com.selmetec.youla.features.feed.domain.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import javax.inject.Inject
import org.json.JSONObject

class RelatedSearchesAnalytics @Inject constructor(
    analyticsHolder: AnalyticsTracker
) : BaseAnalytics(analyticsHolder) {

    /**
     * Shared by both methods so clicks and shows are reported under the same event names.
     */
    private fun createReformulationEvent(): JSONObject = createYTrackerEvent("search", "search_reformulation")

    fun onQueryClick(searchId: String, query: String) {
        val clickEvent = createReformulationEvent()
            .actionClick()

        // Only the click carries the query text; the show event sends just search_id.
        val clickParams = JSONObject().apply {
            put("search_id", searchId)
            put("search_text", query)
        }

        queueYTrackerEvent(clickEvent.values(clickParams))
    }

    fun onShownInFeed(searchId: String) {
        val showEvent = createReformulationEvent()
            .actionShow()

        val showParams = JSONObject().apply {
            put("search_id", searchId)
        }

        queueYTrackerEvent(showEvent.values(showParams))
    }
}
