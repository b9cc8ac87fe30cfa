/*
 * Navigation requests from the reviews list: open the answer input with its initial data, or open
 * an author profile.
 */
package com.selmetec.youla.reviews.presentation.reviews_list.events

import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.reviews.presentation.answer.InputAnswerInitData

sealed class ReviewsListRouteEvent : RouteEvent {

    class OpenAnswerInput(val inputAnswerInitData: InputAnswerInitData) : ReviewsListRouteEvent()

    /**
     * isStore tells a store author apart from an ordinary user.
     */
    class OpenProfile(val authorId: String, val isStore: Boolean) : ReviewsListRouteEvent()
}
