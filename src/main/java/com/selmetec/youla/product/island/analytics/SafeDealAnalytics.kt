/*
 * When the safe-buy button is pressed, it queues a product tracker event with an empty second
 * argument, marking element buy_button, a click action and the product id.
 */
package com.selmetec.youla.product.island.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import javax.inject.Inject

class SafeDealAnalytics @Inject constructor(analyticsHolder: AnalyticsTracker) : BaseAnalytics(analyticsHolder) {

    fun pressSafeBuyButton(productId: String) {
        queueYTrackerEvent("product", "") {
            element("buy_button")
            actionClick()
            productId(productId)
        }
    }
}
