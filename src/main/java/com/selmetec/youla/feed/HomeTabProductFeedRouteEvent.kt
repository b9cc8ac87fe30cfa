/*
 * Sealed route events of the home-tab product feed; the only one opens favorites.
 */
package com.selmetec.youla.feed

import com.selmetec.youla.presentation.events.RouteEvent

sealed class HomeTabProductFeedRouteEvent : RouteEvent {
    class OpenFavorites : HomeTabProductFeedRouteEvent()
}
