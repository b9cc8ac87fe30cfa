/*
 * Reports loyalty story shares: each call queues a tracker event under category "bonuses" and name
 * "story", with action "share" and the caller's element.
 */
package com.selmetec.youla.features.loalty

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import javax.inject.Inject

class LoyaltyAnalyticsImpl @Inject constructor(analyticsTracker: AnalyticsTracker) : BaseAnalytics(analyticsTracker), LoyaltyAnalytics {

    private val category = "bonuses"

    override fun storySuccessShare(element: String) {
        queueYTrackerEvent(
            createYTrackerEvent(category, "story").action("share").element(element)
        )
    }


}
