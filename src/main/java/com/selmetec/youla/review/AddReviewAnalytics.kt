package com.selmetec.youla.review

import com.selmetec.youla.review.presentation.adapter.RatingItem

import org.json.JSONException

/**
 * Interface to provide methods for application analytic,
 * which related to reviews
 */
interface AddReviewAnalytics {

    /**
     * Each event is reported against the given product id.
     */
    fun showScreen(productId: String)

    fun showRatingError(productId: String)

    fun skipReview(productId: String)

    /**
     * Callers must handle JSONException raised while packing the ratings into event values.
     */
    @Throws(JSONException::class)
    fun clickRateButton(productId: String, ratings: List<RatingItem>)

}
