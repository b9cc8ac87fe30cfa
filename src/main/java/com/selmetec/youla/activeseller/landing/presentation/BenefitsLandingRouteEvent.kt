/*
 * Route events of the landing; OpenBenefits carries the app action that the fragment runs before
 * closing the sheet.
 */
package com.selmetec.youla.activeseller.landing.presentation

import com.selmetec.youla.actions.Action
import com.selmetec.youla.presentation.events.RouteEvent

sealed class BenefitsLandingRouteEvent : RouteEvent {

    class OpenBenefits(
        val action: Action,
    ) : BenefitsLandingRouteEvent()
}
