/*
 * Reports two user profile events over two channels. `showSubscriptionTooltip` queues a tracker
 * event built from the profile section and subscribe action, tagged with the tooltip element,
 * given a JSON with the seller id under `event_subject_id`, and wrapped as a show action.
 * `userProfileShown` skips that queue and sends the user id as a text event through
 * `MediatagAnalytics`.
 */
package com.selmetec.youla.features.user_profile.domain

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.mediatag.MediatagAnalytics
import com.selmetec.youla.analitycs.api.mediatag.MediatagEvent
import javax.inject.Inject
import org.json.JSONObject

class UserProfileAnalytics @Inject constructor(
    analyticsTracker: AnalyticsTracker,
    private val mediatagAnalytics: MediatagAnalytics
) : BaseAnalytics(analyticsTracker) {

    private val tooltipType = "tooltip"
    private val subjectIdKey = "event_subject_id"
    private val profileSection = "profile"
    private val subscribeAction = "subscribe"

    private fun buildSellerJson(sellerId: String) = JSONObject().apply {
        put(subjectIdKey, sellerId)
    }

    fun showSubscriptionTooltip(sellerId: String) {
        queueYTrackerEvent(
            actionShow(
                values(
                    element(createYTrackerEvent(profileSection, subscribeAction), tooltipType),
                    buildSellerJson(sellerId)
                )
            )
        )
    }

    fun userProfileShown(userId: String) {
        mediatagAnalytics.sendEvent(MediatagEvent.textEvent(userId))
    }
}
