/*
 * Navigation actions that are also RouteEvent; the reducer leaves state unchanged for them.
 */
package com.selmetec.youla.safe_deal.domain

import com.selmetec.youla.presentation.events.RouteEvent

sealed class SafeDealRouteAction : SafeDealAction(), RouteEvent {

    class Back : SafeDealRouteAction()
}
