/*
 * Navigation actions that are also route events; Back is the only one.
 */
package com.selmetec.youla.safe_deal.presentation

import com.selmetec.youla.presentation.events.RouteEvent

sealed class SafeDealRouteAction : SafeDealAction(), RouteEvent {

    class Back : SafeDealRouteAction()

}
