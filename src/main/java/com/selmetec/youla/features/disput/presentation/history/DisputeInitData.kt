/*
 * Parcelable payload the view model reads on Init: a dispute, an order, and whether to refetch the
 * dispute.
 */
package com.selmetec.youla.features.disput.presentation.history

import android.os.Parcelable
import com.selmetec.youla.data.model.order.Dispute
import com.selmetec.youla.data.model.order.OrderEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisputeInitData(
	val dispute: Dispute,
	val order: OrderEntity,
	val isFirstLaunch: Boolean
) : Parcelable
