/*
 * Route events specific to this screen; the fragment opens tariff onboarding through its external
 * router.
 */
package com.selmetec.youla.categories.impl.internal.presentation.choose

import com.selmetec.youla.presentation.events.RouteEvent

sealed class ChooseCategoryRouteEvent : RouteEvent {
    class TariffOnboardingScreen : ChooseCategoryRouteEvent()
}
