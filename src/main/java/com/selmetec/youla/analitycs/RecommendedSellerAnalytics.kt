/*
 * Reports recommended-seller card events by queueing the caller's JSON on the inherited tracker:
 * USER_SHOW when a card is shown and USER_OPEN when a profile is opened.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.analitycs.event.EVENT_TYPE
import javax.inject.Inject
import org.json.JSONObject

class RecommendedSellerAnalytics @Inject constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder) {

    fun showCard(analyticsJson: JSONObject) {
        tracker.queueEvent(
            EVENT_TYPE.USER_SHOW,
            analyticsJson
        )
    }

    fun openProfile(analyticsJson: JSONObject) {
        tracker.queueEvent(
            EVENT_TYPE.USER_OPEN,
            analyticsJson
        )
    }
}
