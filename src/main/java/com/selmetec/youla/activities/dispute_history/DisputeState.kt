/*
 * Represents the possible states of a dispute screen as a closed set of subclasses, so a `when`
 * over DisputeState can be checked for completeness, with each state carrying only the data that
 * case needs.
 */
package com.selmetec.youla.activities.dispute_history

import com.selmetec.youla.intent.OrderIntent
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.models.Dispute
import com.selmetec.youla.models.DisputeSettings
import com.selmetec.youla.models.entity.OrderEntity

sealed class DisputeState {
    data class Loading(val show: Boolean) : DisputeState()
    data class Error(val throwable: Throwable) : DisputeState()
    data class Data(val dispute: Dispute) : DisputeState()
    data class AcceptResolution(
            val fromOrder: Boolean,
            val dispute: Dispute,
            val intent: OrderIntent?
    ) : DisputeState()
    /**
     * fromOrder is private, so code outside the class cannot read it, but it still takes part in
     * the generated equals, hashCode and toString.
     */
    data class SuccessLoadDisputeSetting(
            val settings: DisputeSettings,
            val order: OrderEntity,
            private val fromOrder: Boolean
            ) : DisputeState()
    data class SuccessLoadChat(val chat: ChatEntity) : DisputeState()
}
