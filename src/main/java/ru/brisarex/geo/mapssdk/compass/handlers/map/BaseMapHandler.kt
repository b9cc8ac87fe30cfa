/*
 * Sealed root of the compass's map-event handlers, narrowing CompassHandler to MapEvent so each
 * mode object reacts to map events through nullable delegates.
 */
package ru.brisarex.geo.mapssdk.compass.handlers.map

import ru.brisarex.geo.mapssdk.compass.CompassViewDelegate
import ru.brisarex.geo.mapssdk.compass.handlers.CompassHandler
import ru.brisarex.geo.mapssdk.map.MapViewDelegate
import ru.brisarex.geo.mapssdk.map.event.MapEvent

sealed class BaseMapHandler : CompassHandler<MapEvent> {
    abstract override fun apply(event: MapEvent, delegate: CompassViewDelegate?, mapDelegate: MapViewDelegate?)
}
