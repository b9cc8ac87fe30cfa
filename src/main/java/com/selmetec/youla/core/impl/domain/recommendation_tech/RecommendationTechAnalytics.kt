/*
 * Reports when the recommendation-technology notice is shown and accepted through BaseAnalytics.
 * Each event is queued under the shared screen name and info, and acceptance is tagged as a click
 * on the close element.
 */
package com.selmetec.youla.core.impl.domain.recommendation_tech

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import javax.inject.Inject
import org.json.JSONObject

class RecommendationTechAnalytics @Inject constructor(
        holder: AnalyticsTracker,
) : BaseAnalytics(holder) {

    fun onNoticeAccepted() {
        queueYTrackerEvent(SCREEN_NAME, SCREEN_INFO, ::trackNoticeAccepted)
    }

    fun onShowNotice() {
        queueYTrackerEvent(SCREEN_NAME, SCREEN_INFO, ::trackNoticeShown)
    }

    private fun trackNoticeAccepted(event: JSONObject) {
        event.element(SUB_CLOSE)
                .actionClick()
    }

    private fun trackNoticeShown(event: JSONObject) {
        event.actionShow()
    }
}
