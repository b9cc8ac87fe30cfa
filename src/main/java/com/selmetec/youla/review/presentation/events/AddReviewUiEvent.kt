/*
 * Closed set of user actions on the add-review screen; SetRatingUiEvent carries a whole-star
 * rating and the ratingId of its row.
 */
package com.selmetec.youla.review.presentation.events

import com.selmetec.youla.presentation.events.UIEvent

sealed class AddReviewUiEvent : UIEvent {

    class SetRatingUiEvent(val rating: Int, val ratingId: String) : AddReviewUiEvent()

    class ChangeComment(val comment: String) : AddReviewUiEvent()

    class SendReview : AddReviewUiEvent()

    class SkipReview : AddReviewUiEvent()
}
