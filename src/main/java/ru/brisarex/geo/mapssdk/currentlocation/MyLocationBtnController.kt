/*
 * Contract for the my-location button: initialize binds a view and a map, and release unbinds
 * them.
 */
package ru.brisarex.geo.mapssdk.currentlocation

import ru.brisarex.geo.data.MapMode
import ru.brisarex.geo.mapssdk.map.MapViewDelegate

interface MyLocationBtnController {
    fun initialize(view: MyLocationBtnDelegate, mapViewDelegate: MapViewDelegate)
    fun onClick()
    fun release()
    fun setMode(mode: MapMode)
}
