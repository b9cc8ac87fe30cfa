/*
 * Navigation action of the orders page, typed as both an orders-page action and a route event.
 */
package com.selmetec.youla.safe_deal.deals.domain

import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.intent.YIntent

sealed class OrdersPageRouteAction : OrdersPageAction(), RouteEvent {
    class OpenOrder(val intent: YIntent) : OrdersPageRouteAction()
}
