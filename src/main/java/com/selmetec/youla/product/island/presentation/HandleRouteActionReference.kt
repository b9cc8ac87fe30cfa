/*
 * Adapts the router's handleRouteAction into a (RouteEvent) -> Unit function, so each route event
 * reaches the router.
 */
package com.selmetec.youla.product.island.presentation

import com.selmetec.youla.presentation.events.RouteEvent

private class HandleRouteActionReference(private val router: IslandProductRouter) : (RouteEvent) -> Unit {
    override fun invoke(event: RouteEvent) {
        router.handleRouteAction(event)
    }
}
