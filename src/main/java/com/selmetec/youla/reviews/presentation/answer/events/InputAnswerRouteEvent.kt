/*
 * Route events for a review's answer: an update carries the review id and new answer, a deletion
 * only the id.
 */
package com.selmetec.youla.reviews.presentation.answer.events

import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.reviews.api.dto.ReviewDto

sealed class InputAnswerRouteEvent : RouteEvent {
    class UpdateAnswer(val reviewId: String, val answer: ReviewDto.AnswerDto) : InputAnswerRouteEvent()
    class DeleteAnswer(val reviewId: String) : InputAnswerRouteEvent()
}
