/*
 * Reports events from the reviews list to the analytics tracker. Each method builds an event from
 * a screen and a type, sets a click or show action and an element, and queues it through
 * BaseAnalytics. The add and edit buttons use the review_edit type, while answering or editing a
 * single review uses the review type.
 */
package com.selmetec.youla.reviews

import com.selmetec.youla.analitycs.AnalyticsHolder
import com.selmetec.youla.analitycs.BaseAnalytics

import javax.inject.Inject

/**
 * Implementation for @see[ReviewsListAnalytics]
 */
class ReviewsListAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder), ReviewsListAnalytics {

    /**
     * This screen name is used by every click event here, and by showReviewsList only when the
     * list belongs to the user's own profile.
     */
    private val myProfileScreen = "my_profile"
    private val reviewType = "review"
    private val reviewEditType = "review_edit"

    override fun clickAddButton(productId: String) {
        createYTrackerEvent(myProfileScreen, reviewEditType)
            .actionClick()
            .element("add_button")
            .productId(productId)
            .also { queueYTrackerEvent(it) }
    }

    override fun clickAnswerReview(productId: String) {
        createYTrackerEvent(myProfileScreen, reviewType)
            .actionClick()
            .element("answer_button")
            .productId(productId)
            .also { queueYTrackerEvent(it) }
    }

    override fun clickChangerReview(productId: String) {
        createYTrackerEvent(myProfileScreen, reviewType)
            .actionClick()
            .element("edit")
            .productId(productId)
            .also { queueYTrackerEvent(it) }
    }

    override fun clickEditButton(productId: String) {
        createYTrackerEvent(myProfileScreen, reviewEditType)
            .actionClick()
            .element("edit_button")
            .productId(productId)
            .also { queueYTrackerEvent(it) }
    }

    /**
     * Another user's list is sent under the "profile" screen, and this event carries no product
     * id.
     */
    override fun showReviewsList(isMyProfile: Boolean) {
        createYTrackerEvent(if (isMyProfile) myProfileScreen else "profile", reviewType)
            .actionShow()
            .element("screen")
            .also { queueYTrackerEvent(it) }
    }
}
