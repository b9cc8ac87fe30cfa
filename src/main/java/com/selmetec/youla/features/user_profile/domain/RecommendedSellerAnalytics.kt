/*
 * Queues two recommended-seller events through the inherited `queueYTrackerEvent`: `openProfile`
 * as `USER_OPEN` and `showCard` as `USER_SHOW`. Each carries the caller's JSON as given.
 */
package com.selmetec.youla.features.user_profile.domain

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import javax.inject.Inject
import org.json.JSONObject

class RecommendedSellerAnalytics @Inject constructor(analyticsTracker: AnalyticsTracker): BaseAnalytics(analyticsTracker) {

    fun openProfile(analyticsJson: JSONObject) {
        queueYTrackerEvent(AnalyticsContract.EventType.USER_OPEN, analyticsJson)
    }

    fun showCard(analyticsJson: JSONObject) {
        queueYTrackerEvent(AnalyticsContract.EventType.USER_SHOW, analyticsJson)
    }
}
