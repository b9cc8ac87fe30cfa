/*
 * Navigation events a tariff action controller posts; each subtype carries only what its target
 * screen needs, such as the card-payment url or whether the wallet must force a fill-up.
 */
package com.selmetec.youla.tariff.models.domain.action

import com.selmetec.youla.presentation.events.RouteEvent

sealed class ActionControllerRouteEvent: RouteEvent {
    class OpenWallet(
        val needForceFillUp: Boolean
    ): ActionControllerRouteEvent()

    class CreateWallet: ActionControllerRouteEvent()

    class PayTariffByCard(
        val url: String
    ): ActionControllerRouteEvent()

    class ShowTariffPlans: ActionControllerRouteEvent()

    class ShowTariffInfo: ActionControllerRouteEvent()

    class CreateTariffByPlan(
        val isTranslucent: Boolean
    ): ActionControllerRouteEvent()
}
