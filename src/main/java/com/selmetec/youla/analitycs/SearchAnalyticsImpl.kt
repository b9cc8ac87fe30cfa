/*
 * Logs taps on the search button from the main feed and from the search tab as one "search" click
 * event whose subcategory names the place.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.feed.search_on_main.SearchAnalytics
import javax.inject.Inject

class SearchAnalyticsImpl @Inject constructor(
        analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder), SearchAnalytics {

    /**
     * Builds inside-out: the event gets the click action first, then the "search_button" element.
     */
    private fun queueSearchClick(
        subCategory: String
    ) {
        queueYTrackerEvent(
                element(actionClick(createYTrackerEvent(
                        "search",
                        subCategory
                )), "search_button")
        )
    }

    override fun clickSearchOnMain() {
        queueSearchClick("main")
    }
    override fun clickSearchOnTab() {
        queueSearchClick("search")
    }
}
