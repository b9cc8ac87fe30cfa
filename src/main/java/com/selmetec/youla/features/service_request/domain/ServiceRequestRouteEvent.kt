/*
 * Navigation events for the service-request screen: open the tariff screen with a prepared
 * TariffCreateIntent, or close it with a sendOk flag.
 */
package com.selmetec.youla.features.service_request.domain

import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.tariff.intent.TariffCreateIntent

sealed class ServiceRequestRouteEvent : RouteEvent {

    class OpenTariffScreen(val tariffCreateIntent: TariffCreateIntent) : ServiceRequestRouteEvent()

    class Close(val sendOk: Boolean) : ServiceRequestRouteEvent()
}
