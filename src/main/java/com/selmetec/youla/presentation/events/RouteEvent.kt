/*
 * Marker interface with no members, implemented by navigation events such as ProductRouteAction.
 */
package com.selmetec.youla.presentation.events

interface RouteEvent
