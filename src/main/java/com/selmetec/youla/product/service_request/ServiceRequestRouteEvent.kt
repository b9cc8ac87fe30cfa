/*
 * Navigation event asking the screen to open an intent, with needRefresh telling it whether to
 * refresh afterwards.
 */
package com.selmetec.youla.product.service_request

import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.presentation.events.RouteEvent

sealed class ServiceRequestRouteEvent: RouteEvent {

    class OpenIntent(val intent: YIntent, val needRefresh: Boolean): ServiceRequestRouteEvent()
}
