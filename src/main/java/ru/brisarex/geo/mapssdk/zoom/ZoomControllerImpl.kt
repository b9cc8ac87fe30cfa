/*
 * Zooms a map one level for each button press and keeps the plus and minus buttons in step with
 * the map's zoom. initialize must come first, and after release every call does nothing.
 */
package ru.brisarex.geo.mapssdk.zoom

import ru.brisarex.geo.mapssdk.map.MapViewDelegate

/**
 * Each button press zooms in or out one level, animated; the buttons are disabled at the zoom limits.
 */
internal class ZoomControllerImpl : ZoomController {

    private var view: ZoomViewDelegate? = null
    private var map: MapViewDelegate? = null

    override fun initialize(view: ZoomViewDelegate, map: MapViewDelegate) {
        this.view = view
        this.map = map
        // Sets the buttons for the starting zoom; for example, a map already at 22 has plus
        // disabled at once.
        updateButtons()
    }

    override fun onPlusButton() {
        map?.zoomIn(STEP, true)
        updateButtons()
    }

    override fun onMinusButton() {
        // A negative step zooms out by one level.
        map?.zoomIn(-STEP, true)
        updateButtons()
    }

    override fun release() {
        view = null
        map = null
    }

    private fun updateButtons() {
        // Without a map nothing changes; at 0 or below minus is disabled, and at 22 or above plus
        // is disabled.
        val zoom = map?.getZoom() ?: return
        view?.disablePlus(zoom >= MAX_ZOOM)
        view?.disableMinus(zoom <= MIN_ZOOM)
    }

    private companion object {
        const val STEP = 1f
        const val MIN_ZOOM = 0.0
        const val MAX_ZOOM = 22.0
    }
}
