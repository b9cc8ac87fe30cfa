/*
 * Defines routing events for three payment popups, each wrapping its own presentation item.
 */
package com.selmetec.youla.payment_services.domain.model

import com.selmetec.youla.payment_services.models.presentation.VasPopupAcceptPaymentItem
import com.selmetec.youla.payment_services.models.presentation.VasPopupSuccessPaymentItem
import com.selmetec.youla.payment_services.models.presentation.VasPopupWaitingPaymentItem
import com.selmetec.youla.presentation.events.RouteEvent

/**
 * Being sealed, a when over PopupRouteEvent can list all three cases without an else branch; the
 * subclasses are plain classes, so two events never compare equal by content.
 */
sealed class PopupRouteEvent : RouteEvent {
    class VasPopupAccept(val item: VasPopupAcceptPaymentItem) : PopupRouteEvent()
    class VasPopupSuccess(val item: VasPopupSuccessPaymentItem) : PopupRouteEvent()
    class VasPopupWaiting(val item: VasPopupWaitingPaymentItem) : PopupRouteEvent()
}
