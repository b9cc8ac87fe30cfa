/*
 * Implements SearchAnalytics by reporting search-button clicks; both overrides call one helper
 * that differs only in the second argument to createYTrackerEvent, main or search, and tags the
 * element as search_button.
 */
package com.selmetec.youla.features.feed.domain.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analytics.SearchAnalytics
import javax.inject.Inject

class SearchAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsTracker
) : BaseAnalytics(analyticsHolder), SearchAnalytics {

    private fun trackSearchButton(subCategory: String) {
        queueYTrackerEvent(
            createYTrackerEvent("search", subCategory).actionClick()
                .element("search_button")
        )
    }

    override fun clickSearchOnMain() = trackSearchButton("main")

    override fun clickSearchOnTab() = trackSearchButton("search")
}
