/*
 * Sends two tracker events for the web-view payment flow. Clicking passes caller parameters
 * through, and closing sends fixed empty parameters.
 */
package com.selmetec.youla.analytics

import com.selmetec.youla.analitycs.api.YTracker
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import javax.inject.Inject
import org.json.JSONObject

class BuyPromoteAnalytics @Inject constructor(
    private val yTracker: YTracker
) {
    fun pressPromoClickBuyPromoteScreen(eventParams: JSONObject?) {
        // eventParams goes to the tracker unchanged and may be null.
        yTracker.queueYTrackerEvent(AnalyticsContract.EventType.CLICK_BUTTON_ON_WEBVIEW_TO_PAYMENT, eventParams)
    }

    fun closeWebviewToPayment() {
        // A fresh empty JSONObject is sent, so the close event never carries parameters.
        yTracker.queueYTrackerEvent(AnalyticsContract.EventType.CLOSE_WEBVIEW_TO_PAYMENT, JSONObject())
    }

    companion object {
        const val AD = "Ad"
        const val CREATE = "Create"
        const val EDIT = "Edit"
        const val REPUBLISH = "Republish"
        const val RETRY = "Retry"
    }
}
