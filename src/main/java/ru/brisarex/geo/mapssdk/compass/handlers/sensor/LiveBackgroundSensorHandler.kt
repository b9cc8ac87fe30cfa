/*
 * Sensor handler for live-background mode that discards every reading; in this mode only map
 * rotation moves the background.
 */
package ru.brisarex.geo.mapssdk.compass.handlers.sensor

import ru.brisarex.geo.data.Vector3
import ru.brisarex.geo.mapssdk.compass.CompassViewDelegate
import ru.brisarex.geo.mapssdk.map.MapViewDelegate

object LiveBackgroundSensorHandler : BaseSensorHandler() {

    override fun apply(event: Vector3, delegate: CompassViewDelegate?, mapDelegate: MapViewDelegate?) = Unit
}
