/*
 * Marker subtype of RouteEvent that adds no members of its own.
 */
package com.selmetec.youla.models

interface YRouteEvent : com.selmetec.youla.presentation.events.RouteEvent {
}
