/*
 * Route events that ask the map screen to show a location permission or settings dialog.
 */
package com.selmetec.youla.base.map.model.event

import com.selmetec.youla.presentation.events.RouteEvent

interface MapRouteEvent : RouteEvent {
    class ShowGeoPermissionDeniedForeverDialog : MapRouteEvent

    class ShowGeoSettingsOffDialog : MapRouteEvent
}
