/*
 * User actions raised on the reviews list and sent through the event processor.
 */
package com.selmetec.youla.reviews.presentation.reviews_list.events

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.reviews.api.dto.ReviewDto

sealed class ReviewsListUiEvent : UIEvent {

    /**
     * LoadMore is a class, not an object, so each instance is a separate event.
     */
    class LoadMore : ReviewsListUiEvent()

    /**
     * prevAnswerId is null when there is no answer to edit; prevAnswer is always non-null text.
     */
    class AnswerOnReview(val prevAnswer: String, val prevAnswerId: String?, val markId: String, val productId: String) : ReviewsListUiEvent()

    class DeleteAnswerInReview(val reviewId: String) : ReviewsListUiEvent()

    class UpdateAnswerInReview(val reviewId: String, val answerDto: ReviewDto.AnswerDto) : ReviewsListUiEvent()

    /**
     * These carry the row position in the adapter.
     */
    class UnFoldCommentClick(val position: Int) : ReviewsListUiEvent()

    class UnFoldAnswerClick(val position: Int) : ReviewsListUiEvent()

    class ReviewClicked(val userId: String, val isStore: Boolean) : ReviewsListUiEvent()
}
