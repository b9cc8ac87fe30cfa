package com.selmetec.youla.features.disput.presentation.history

import com.selmetec.youla.data.model.order.Dispute
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.features.disput.data.DisputeSettings
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.presentation.intent.YIntent

sealed class DisputeState {

	data class Loading(val show: Boolean) : DisputeState()

	data class Data(val dispute: Dispute) : DisputeState()

	data class Error(val throwable: Throwable) : DisputeState()

	data class AcceptResolution(val fromOrder: Boolean, val dispute: Dispute, val intent: YIntent?): DisputeState()

	data class SuccessLoadChat(val chat: ChatEntity): DisputeState()

	data class SuccessLoadDisputeSetting(val settings: DisputeSettings, val order: OrderEntity, val fromOrder: Boolean): DisputeState()
}
