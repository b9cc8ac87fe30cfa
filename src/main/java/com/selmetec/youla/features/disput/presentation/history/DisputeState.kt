/*
 * Defines the closed set of outcomes a dispute consumer can receive: a loading toggle, a loaded
 * dispute, a failure, a resolution ready to accept, a loaded chat, or loaded settings paired with
 * an order.
 */
package com.selmetec.youla.features.disput.presentation.history

import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.data.model.order.Dispute
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.features.disput.data.DisputeSettings
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.presentation.intent.YIntent

@StabilityInferred(parameters = 1)
sealed class DisputeState {

	@StabilityInferred(parameters = 1)
	data class Loading(val show: Boolean) : DisputeState()

	@StabilityInferred(parameters = 0)
	data class Data(val dispute: Dispute) : DisputeState()

	@StabilityInferred(parameters = 0)
	data class Error(val throwable: Throwable) : DisputeState()

	@StabilityInferred(parameters = 0)
	data class AcceptResolution(val fromOrder: Boolean, val dispute: Dispute, val intent: YIntent?): DisputeState()

	@StabilityInferred(parameters = 0)
	data class SuccessLoadChat(val chat: ChatEntity): DisputeState()

	@StabilityInferred(parameters = 0)
	data class SuccessLoadDisputeSetting(val settings: DisputeSettings, val order: OrderEntity, val fromOrder: Boolean): DisputeState()
}
