/*
 * Reports reviews-screen events: button clicks keyed by product id, and list display flagged by
 * own profile.
 */
package com.selmetec.youla.reviews

interface ReviewsListAnalytics {
    fun clickAddButton(productId: String)
    fun clickEditButton(productId: String)
    fun clickAnswerReview(productId: String)
    fun clickChangerReview(productId: String)
    fun showReviewsList(isMyProfile: Boolean)
}
