/*
 * Queues two webview-to-payment events on the injected YTracker. The companion holds string
 * constants for callers, and none of them is read in this class.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.analitycs.event.EVENT_TYPE
import org.json.JSONObject
import javax.inject.Inject

class BuyPromoteAnalytics @Inject constructor(private val tracker: YTracker) {

    fun pressPromoClickBuyPromoteScreen(eventParams: JSONObject?) {
        // eventParams is passed through as given, null included.
        tracker.queueEvent(EVENT_TYPE.CLICK_BUTTON_ON_WEBVIEW_TO_PAYMENT, eventParams)
    }

    fun closeWebviewToPayment() {
        tracker.queueEvent(EVENT_TYPE.CLOSE_WEBVIEW_TO_PAYMENT, JSONObject())
    }

    companion object {
        const val AD = "Ad"
        const val EDIT = "Edit"
        const val RETRY = "Retry"
        const val REPUBLISH = "Republish"
        const val CREATE = "Create"
    }
}
