package ru.brisarex.geo.mapssdk.zoom

import ru.brisarex.geo.mapssdk.map.MapViewDelegate

/**
 * Zooms the map from the plus and minus buttons.
 */
internal interface ZoomController {

    fun initialize(view: ZoomViewDelegate, map: MapViewDelegate)

    fun onPlusButton()

    fun onMinusButton()

    fun release()
}
