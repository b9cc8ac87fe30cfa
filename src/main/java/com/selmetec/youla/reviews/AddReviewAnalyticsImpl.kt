/*
 * Reports events from the review rating screen to the analytics tracker. Each method builds an
 * event with category "review" and type "rating", sets a click or show action, the element and the
 * product id, then queues it through BaseAnalytics. Only the rate button event also attaches a
 * JSON object of the chosen ratings.
 */
package com.selmetec.youla.reviews

import com.selmetec.youla.analitycs.AnalyticsHolder
import com.selmetec.youla.analitycs.BaseAnalytics
import com.selmetec.youla.review.AddReviewAnalytics
import com.selmetec.youla.review.presentation.adapter.RatingItem

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

/**
 * Implementation for @see[AddReviewAnalytics]
 */
class AddReviewAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder), AddReviewAnalytics {

    @Throws(JSONException::class)
    override fun clickRateButton(productId: String, ratings: List<RatingItem>) {
        // Maps each ratingId to its rating, and if two items share a ratingId the later put
        // overwrites the earlier. Put can throw JSONException, which the method declares rather
        // than catches.
        val callbackValue = JSONObject()

        ratings.forEach {
            callbackValue.put(it.ratingId, it.rating)
        }

        createYTrackerEvent("review", "rating")
            .actionClick()
            .element("rate_button")
            .productId(productId)
            .values(callbackValue)
            .also { queueYTrackerEvent(it) }
    }

    override fun showRatingError(productId: String) {
        createYTrackerEvent("review", "rating")
            .actionShow()
            .element("rating_error")
            .productId(productId)
            .also { queueYTrackerEvent(it) }
    }

    override fun showScreen(productId: String) {
        createYTrackerEvent("review", "rating")
            .actionShow()
            .element("screen")
            .productId(productId)
            .also { queueYTrackerEvent(it) }
    }

    /**
     * Skipping is tracked as a click on skip_button, with no rating values attached.
     */
    override fun skipReview(productId: String) {
        createYTrackerEvent("review", "rating")
            .actionClick()
            .element("skip_button")
            .productId(productId)
            .also { queueYTrackerEvent(it) }
    }
}
