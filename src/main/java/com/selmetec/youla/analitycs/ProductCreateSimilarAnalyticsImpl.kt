/*
 * Implements the create-similar click by building a product/similar_publish event, marking it as a
 * click and tagging it with the similar_publish_button element before queueing.
 */
package com.selmetec.youla.analitycs

import javax.inject.Inject

class ProductCreateSimilarAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder), ProductCreateSimilarAnalytics {

    override fun createSimilarClick() {
        val event = createYTrackerEvent("product", "similar_publish")
        val click = actionClick(event)
        queueYTrackerEvent(element(click, "similar_publish_button"))
    }
}
