/*
 * Closed set of delivery UI events: a checked toggle, two payload-free signals, and a dimensions
 * update carrying a Delivery.
 */
package com.selmetec.youla.delivery

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.models.delivery.Delivery

sealed class UIEventDelivery : UIEvent {
    data class SwitchDelivery(val isChecked: Boolean) : UIEventDelivery()
    class ShowSafePaymentDetail : UIEventDelivery()
    class RefreshProduct: UIEventDelivery()
    class UpdateDimensions(val delivery: Delivery): UIEventDelivery()
}
