/*
 * Events the dispute-history screen emits as UIEvent values. Because the class is sealed, a `when`
 * over DisputeEvent can cover all four cases.
 */
package com.selmetec.youla.activities.dispute_history

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.models.Dispute
import com.selmetec.youla.models.entity.OrderEntity

sealed class DisputeEvent : UIEvent {
    class Refresh(val dispute: Dispute) : DisputeEvent()
    /**
     * dispute is private, so handlers of this event can read only order and fromOrder.
     */
    class OpenOfferResolution(private val dispute: Dispute, val order: OrderEntity, val fromOrder: Boolean) : DisputeEvent()
    class AcceptResolution(val dispute: Dispute, val order: OrderEntity, val fromOrder: Boolean) : DisputeEvent()
    class OpenChatClick(val chatId: String) : DisputeEvent()
}
