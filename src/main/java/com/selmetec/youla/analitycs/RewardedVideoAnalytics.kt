/*
 * Sends one event when a rewarded video is shown, built under category bonuses and subcategory
 * rewarded_video with the show action.
 */
package com.selmetec.youla.analitycs

import javax.inject.Inject

class RewardedVideoAnalytics @Inject constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder) {
    private val CATEGORY = "bonuses"
    private val SUBCATEGORY = "rewarded_video"

    fun showRewardedVideo() {
        queueYTrackerEvent(createYTrackerEvent(CATEGORY, SUBCATEGORY)
            .actionShow()
        )
    }
}
