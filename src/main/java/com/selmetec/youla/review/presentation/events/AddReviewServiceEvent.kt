/*
 * Closed set of service events for adding a review: a sold request for a product with a text body,
 * and a rating update for a chat message.
 */
package com.selmetec.youla.review.presentation.events

import com.selmetec.youla.domain.model.product.Product
import com.selmetec.youla.presentation.events.ServiceEvent

sealed class AddReviewServiceEvent : ServiceEvent {

    class SendSoldRequest(
        val product: Product,
        val sellBody: String
    ) : AddReviewServiceEvent()

    class UpdateReviewMessageInChat(
        val chatId: String,
        val messageId : String,
        val rating : Int
    ) : AddReviewServiceEvent()
}
