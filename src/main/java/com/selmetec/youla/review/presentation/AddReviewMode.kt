/*
 * Lists the three modes the review-adding screen can be opened in.
 */
package com.selmetec.youla.review.presentation

enum class AddReviewMode {
    SELL_MODE,
    REVIEW_MODE,
    ORDER_MODE
}
