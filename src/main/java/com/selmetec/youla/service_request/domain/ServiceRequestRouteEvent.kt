/*
 * Navigation events from the service request screen: close it with a sendOk flag, or open the
 * tariff screen with a given intent.
 */
package com.selmetec.youla.service_request.domain

import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.tariff.intent.TariffCreateIntent

sealed class ServiceRequestRouteEvent : RouteEvent {
    class Close(val sendOk: Boolean) : ServiceRequestRouteEvent()
    class OpenTariffScreen(val tariffCreateIntent: TariffCreateIntent) : ServiceRequestRouteEvent()
}
