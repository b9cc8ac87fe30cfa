/*
 * Reports the update popup's events through the base analytics queue. Each method builds an
 * update_popup event, sets its action and element, attaches the caller's type code under
 * POPUP_TYPE, and queues it. Show, close and update events for one popup can be matched by that
 * code.
 */
package com.selmetec.youla.version.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import org.json.JSONObject
import javax.inject.Inject

class VersionAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsTracker
) : BaseAnalytics(analyticsHolder) {

    fun cancel(type: Int) {
        queueYTrackerEvent(createYTrackerEvent("popup", "update_popup").actionClick().element("close_button").values(JSONObject().apply {
                put(POPUP_TYPE, type)
            })
        )
    }

    fun show(type: Int) {
        // A show event has no element, unlike the two click events, which name the pressed button.
        queueYTrackerEvent(createYTrackerEvent("popup", "update_popup").actionShow().elementEmpty().values(JSONObject().apply {
                put(POPUP_TYPE, type)
            })
        )
    }

    fun update(type: Int) {
        queueYTrackerEvent(createYTrackerEvent("popup", "update_popup").actionClick().element("update_button").values(JSONObject().apply {
                put(POPUP_TYPE, type)
            })
        )
    }
}
