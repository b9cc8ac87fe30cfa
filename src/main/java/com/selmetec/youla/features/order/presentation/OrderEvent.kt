/*
 * Events for the order screen: opening the delivery bottom sheet with its items and deliveries,
 * choosing a delivery method type, and showing the delivery-method sheet with its arguments.
 */
package com.selmetec.youla.features.order.presentation

import com.selmetec.youla.data.model.delivery.Delivery
import com.selmetec.youla.delivery.api.model.ChooseDeliveryMethodArgs
import com.selmetec.youla.delivery.api.model.DeliveryMethodType
import com.selmetec.youla.delivery.api.model.OrderBottomSheetItem
import com.selmetec.youla.presentation.events.UIEvent

sealed class OrderEvent : UIEvent {
    class OrderOpenDeliveryBottomSheet(val items: List<OrderBottomSheetItem>, val deliveries: List<Delivery>) : OrderEvent()
    class ChooseDelivery(val type: DeliveryMethodType) : OrderEvent()
    class ShowChooseDeliveryBottomSheet(val args: ChooseDeliveryMethodArgs) : OrderEvent()
}
