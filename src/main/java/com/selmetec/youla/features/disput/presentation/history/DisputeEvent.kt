package com.selmetec.youla.features.disput.presentation.history

import com.selmetec.youla.data.model.order.Dispute
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.presentation.events.UIEvent

/**
 * Closed set of UI events for a dispute screen. Because the class is sealed, a when over
 * DisputeEvent can cover every case without an else branch.
 */
sealed class DisputeEvent : UIEvent {

    class Refresh(val dispute: Dispute) : DisputeEvent()
    /**
     * Offer and accept events carry the same three fields, and fromOrder is passed through
     * unchanged.
     */
    class OpenOfferResolution(
        val dispute: Dispute,
        val order: OrderEntity,
        val fromOrder: Boolean
    ) : DisputeEvent()
    class AcceptResolution(
        val dispute: Dispute,
        val order: OrderEntity,
        val fromOrder: Boolean
    ) : DisputeEvent()

    /**
     * This is the only event that carries a bare chat id instead of a Dispute.
     */
    class OpenChatClick(val chatId: String) : DisputeEvent()
}
