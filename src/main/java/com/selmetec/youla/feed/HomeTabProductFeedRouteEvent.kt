package com.selmetec.youla.feed

import com.selmetec.youla.models.RouteEvent

sealed class HomeTabProductFeedRouteEvent : RouteEvent {
    /**
     * Holds no data. It only signals a request to open favorites.
     */
    class OpenFavorites : HomeTabProductFeedRouteEvent()
}
