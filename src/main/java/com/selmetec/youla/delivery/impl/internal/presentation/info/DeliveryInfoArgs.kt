/*
 * Carries the three values the delivery info screen receives. @Parcelize generates the Parcelable
 * code, so each property type must itself be parcelable for the args to fit into an Intent.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.info

import android.os.Parcelable
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.delivery.api.model.DeliveryServiceType
import com.selmetec.youla.delivery.api.model.DeliveryTrackingInfo
import kotlinx.parcelize.Parcelize

@Parcelize
internal class DeliveryInfoArgs(
    val service: DeliveryServiceType,
    val orderEntity: OrderEntity,
    val deliveryTrackingInfo: DeliveryTrackingInfo
) : Parcelable
