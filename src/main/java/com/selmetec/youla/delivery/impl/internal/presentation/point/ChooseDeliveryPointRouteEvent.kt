/*
 * Route events the chooser emits: show or dismiss a point's info sheet, confirm a chosen point, or
 * go back. The first two carry the info or the point they act on.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.point

import com.selmetec.youla.delivery.api.model.DeliveryPoint
import com.selmetec.youla.presentation.events.RouteEvent

internal sealed class ChooseDeliveryPointRouteEvent : RouteEvent {

    class ShowDeliveryPointInfo(val info: DeliveryPointInfo) : ChooseDeliveryPointRouteEvent()
    class ShowDeliveryConfirmation(val chosenPoint: DeliveryPoint) : ChooseDeliveryPointRouteEvent()

    class DismissDeliveryPointInfo : ChooseDeliveryPointRouteEvent()

    class Back : ChooseDeliveryPointRouteEvent()
}
