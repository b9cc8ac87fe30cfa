/*
 * Declares the navigation actions of the delivery flow. Each one is both a DeliveryFlowAction, so
 * it travels the same action stream, and a RouteEvent. The reducer matches none of the actions
 * declared here, so they leave the state as it is and only drive navigation.
 */
package com.selmetec.youla.delivery.impl.internal.domain.flow

import com.selmetec.youla.choose_location.data.ChooseLocationConfig
import com.selmetec.youla.delivery.api.model.DeliveryFlowResult
import com.selmetec.youla.delivery.api.model.DeliveryPoint
import com.selmetec.youla.delivery.impl.internal.domain.model.DeliveryProduct
import com.selmetec.youla.delivery.impl.internal.presentation.address.DeliveryAddressArgs
import com.selmetec.youla.delivery.impl.internal.presentation.point.ChooseDeliveryPointArgs
import com.selmetec.youla.presentation.events.RouteEvent

internal sealed class DeliveryFlowRouteAction : DeliveryFlowAction(), RouteEvent {
    class Finish : DeliveryFlowRouteAction()
    class Back : DeliveryFlowRouteAction()

    /**
     * Carries the currently chosen point together with the order and product, so the point list
     * can be shown for them.
     */
    class ShowChooseDeliveryPoints(val chosenPoint: DeliveryPoint, val orderId: String, val product: DeliveryProduct) : DeliveryFlowRouteAction()
    class ShowDeliveryConfirmation : DeliveryFlowRouteAction()

    class ShowChooseDeliveryPoint(val args: ChooseDeliveryPointArgs) : DeliveryFlowRouteAction()
    class ShowChooseLocation(val config: ChooseLocationConfig) : DeliveryFlowRouteAction()
    class ShowDeliveryAddress(val args: DeliveryAddressArgs) : DeliveryFlowRouteAction()

    class OpenUrl(val url: String) : DeliveryFlowRouteAction()

    /**
     * Unlike Finish, this hands a DeliveryFlowResult back to whoever started the flow.
     */
    class FinishWithResult(val result: DeliveryFlowResult) : DeliveryFlowRouteAction()

}
