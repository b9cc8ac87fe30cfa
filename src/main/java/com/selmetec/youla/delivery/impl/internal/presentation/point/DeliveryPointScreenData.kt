/*
 * Holds the state for the delivery point screen: the chosen point, delivery, city, order
 * references and the list of legacy points. Derived values are recomputed from that list on every
 * read.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.point

import com.selmetec.youla.data.model.delivery.Delivery
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.delivery.api.model.LegacyDeliveryPoint
import com.selmetec.youla.location.geo.api.data.GeoObject

data class DeliveryPointScreenData(
    val chosenPoint: LegacyDeliveryPoint?,
    val delivery: Delivery,
    val city: GeoObject,
    val allowChoose: Boolean,
    val productId: String?,
    val deliveryPointList: List<LegacyDeliveryPoint>,
    val orderId: String,
    val order: OrderEntity?,
    val isListUpdated: Boolean = false,
) {
    /**
     * Read from the first point in the list, so an empty list gives an empty string.
     */
    val cityName: String
        get() = deliveryPointList.firstOrNull()?.cityName ?: ""

    /**
     * The first point flagged isNearest, or null when none is flagged or the list is empty.
     */
    val nearest: LegacyDeliveryPoint?
        get() = deliveryPointList.firstOrNull { it.isNearest }

    /**
     * Returns only a fixed name, so logging this object prints none of its fields.
     */
    override fun toString(): String {
        return "DeliveryPointScreenData"
    }
}
