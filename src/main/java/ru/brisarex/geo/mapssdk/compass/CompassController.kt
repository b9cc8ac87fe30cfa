/*
 * Binds a compass view to a map view delegate, takes a map mode, and is released.
 */
package ru.brisarex.geo.mapssdk.compass

import ru.brisarex.geo.data.MapMode
import ru.brisarex.geo.mapssdk.map.MapViewDelegate

interface CompassController {
    fun setMode(mode: MapMode)
    fun initialize(view: CompassViewDelegate, mapViewDelegate: MapViewDelegate)
    fun release()
}
