/*
 * Reports review list interactions to analytics. Each method builds an event with
 * createYTrackerEvent from a category and subcategory, then chains the action, the element and,
 * for clicks, the product id. It then hands the event to queueYTrackerEvent from BaseAnalytics.
 * The three private strings hold the shared category and subcategory values.
 */
package com.selmetec.youla.features.reviews

import androidx.compose.runtime.internal.StabilityInferred

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.reviews.ReviewsListAnalytics

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ReviewsListAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsTracker
) : BaseAnalytics(analyticsHolder), ReviewsListAnalytics {

    /**
     * Category used by every click event, and by showReviewsList when the list belongs to the
     * user's own profile.
     */
    private val myProfileSource = "my_profile"
    private val reviewSource = "review"
    /**
     * Subcategory for the add and edit buttons; the two review list clicks use reviewSource
     * instead.
     */
    private val reviewEditSource = "review_edit"

    override fun clickChangerReview(productId: String) {
        // For example, clickChangerReview("42") queues a click with category my_profile,
        // subcategory review, element edit and product id 42.
        queueYTrackerEvent(
            createYTrackerEvent(
                category = myProfileSource,
                subCategory = reviewSource
            )
                .actionClick()
                .element(element = "edit")
                .productId(productId)
        )
    }

    override fun clickAnswerReview(productId: String) {
        queueYTrackerEvent(
            createYTrackerEvent(
                category = myProfileSource,
                subCategory = reviewSource
            )
                .actionClick()
                .element(element = "answer_button")
                .productId(productId)
        )
    }

    override fun clickAddButton(productId: String) {
        queueYTrackerEvent(
            createYTrackerEvent(
                category = myProfileSource,
                subCategory = reviewEditSource
            )
                .actionClick()
                .element(element = "add_button")
                .productId(productId)
        )
    }

    override fun clickEditButton(productId: String) {
        queueYTrackerEvent(
            createYTrackerEvent(
                category = myProfileSource,
                subCategory = reviewEditSource
            )
                .actionClick()
                .element(element = "edit_button")
                .productId(productId)
        )
    }

    override fun showReviewsList(isMyProfile: Boolean) {
        queueYTrackerEvent(
            createYTrackerEvent(
                category = if (isMyProfile) myProfileSource else "profile",
                subCategory = reviewSource
            )
                .actionShow()
                .element(element = "screen")
        )
    }
}
