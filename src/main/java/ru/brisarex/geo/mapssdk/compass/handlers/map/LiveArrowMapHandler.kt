/*
 * Map handler for the live-arrow mode that ignores every map event and never touches either
 * delegate.
 */
package ru.brisarex.geo.mapssdk.compass.handlers.map

import ru.brisarex.geo.mapssdk.compass.CompassViewDelegate
import ru.brisarex.geo.mapssdk.map.MapViewDelegate
import ru.brisarex.geo.mapssdk.map.event.MapEvent

object LiveArrowMapHandler : BaseMapHandler() {
    override fun apply(event: MapEvent, delegate: CompassViewDelegate?, mapDelegate: MapViewDelegate?) = Unit
}
