/*
 * Queues one analytics event, a show action in the bonuses category with the rewarded_video type,
 * through the inherited tracker queue.
 */
package com.selmetec.youla.adverts.impl.internal.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import javax.inject.Inject

class RewardedVideoAnalyticsImpl @Inject constructor(
	analyticsTracker: AnalyticsTracker
) : BaseAnalytics(analyticsTracker) {

	private val category = "bonuses"
	private val eventType = "rewarded_video"

	fun showRewardedVideo() {
		queueYTrackerEvent(
			createYTrackerEvent(category, eventType).actionShow()
		)
	}

}
