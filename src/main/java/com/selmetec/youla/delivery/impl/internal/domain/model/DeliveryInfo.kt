/*
 * Models the delivery choice as either courier methods keyed by service type or one pickup point,
 * and derives a single price from whichever applies.
 */
package com.selmetec.youla.delivery.impl.internal.domain.model

import android.os.Parcelable
import com.selmetec.youla.delivery.api.model.DeliveryCourierService
import com.selmetec.youla.delivery.api.model.DeliveryPoint
import com.selmetec.youla.delivery.api.model.DeliveryServiceType
import kotlinx.parcelize.Parcelize

sealed class DeliveryInfo : Parcelable  {
    @Parcelize
    data class CourierDeliveryInfo(
        val courierMethods: Map<DeliveryServiceType, DeliveryCourierService>,
    ) : DeliveryInfo()

    @Parcelize
    data class PickupPointInfo(
        val chosenPoint: DeliveryPoint?,
    ) : DeliveryInfo()

    /**
     * Uses the first courier method flagged isSelected, in map iteration order, or the chosen
     * point; 0 when nothing is selected.
     */
    val deliveryPrice: Long get() = when(this) {
        is CourierDeliveryInfo -> courierMethods.values.find { it.isSelected }?.price ?: 0L
        is PickupPointInfo -> chosenPoint?.price ?: 0L
    }
}
