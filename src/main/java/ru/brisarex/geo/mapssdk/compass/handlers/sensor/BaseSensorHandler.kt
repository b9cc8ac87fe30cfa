/*
 * Sealed root of the compass sensor handlers, narrowing CompassHandler to Vector3 readings so each
 * mode object decides how to use raw sensor vectors.
 */
package ru.brisarex.geo.mapssdk.compass.handlers.sensor

import ru.brisarex.geo.data.Vector3
import ru.brisarex.geo.mapssdk.compass.CompassViewDelegate
import ru.brisarex.geo.mapssdk.compass.handlers.CompassHandler
import ru.brisarex.geo.mapssdk.map.MapViewDelegate

sealed class BaseSensorHandler : CompassHandler<Vector3> {
    abstract override fun apply(event: Vector3, delegate: CompassViewDelegate?, mapDelegate: MapViewDelegate?)
}
