/*
 * Reports review rating screen events to the analytics tracker held by BaseAnalytics. Each method
 * starts from an event built with the review screen name and rating flow, marks it as a show or
 * click action, tags it with an element key and the product id, and queues it.
 */
package com.selmetec.youla.review

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.review.presentation.adapter.RatingItem
import javax.inject.Inject
import org.json.JSONObject

class AddReviewAnalyticsImpl @Inject constructor(analyticsHolder: AnalyticsTracker) : BaseAnalytics(analyticsHolder) {

    fun showScreen(productId: String) {
        val eventBuilder = productId(
            element(actionShow(createYTrackerEvent(KEY_SCREEN_NAME, KEY_FLOW)), KEY_SCREEN),
            productId
        )
        queueYTrackerEvent(eventBuilder)
    }

    fun clickRateButton(productId: String, ratings: List<RatingItem>) {
        val jsonObject = JSONObject()
        // Each rating goes in under its ratingId, so a repeated id keeps only the last value.
        ratings.forEach { rating ->
            jsonObject.put(rating.ratingId, rating.rating)
        }
        // Rating values are attached on top of the product-tagged click event.
        val eventBuilder = values(
            productId(
                element(actionClick(createYTrackerEvent(KEY_SCREEN_NAME, KEY_FLOW)), KEY_RATE_BUTTON),
                productId
            ),
            jsonObject
        )
        queueYTrackerEvent(eventBuilder)
    }

    fun skipReview(productId: String) {
        val eventBuilder = productId(
            element(actionClick(createYTrackerEvent(KEY_SCREEN_NAME, KEY_FLOW)), KEY_SKIP_BUTTON),
            productId
        )
        queueYTrackerEvent(eventBuilder)
    }

    fun showRatingError(productId: String) {
        val eventBuilder = productId(
            element(actionShow(createYTrackerEvent(KEY_SCREEN_NAME, KEY_FLOW)), KEY_RATING_ERROR),
            productId
        )
        queueYTrackerEvent(eventBuilder)
    }
}
