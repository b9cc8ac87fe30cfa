/*
 * Open event holding zoom, tilt, bearing and bounds; isActive returns animated, and the start and
 * end subtypes inherit all of it.
 */
package ru.brisarex.geo.mapssdk.map.event

import ru.brisarex.geo.data.MapBounds

open class ViewportChangeEvent(
    private val animated: Boolean,
    val zoom: Double,
    val tilt: Double,
    val bearing: Double,
    val bounds: MapBounds
) : MapEvent() {
    override val isActive: Boolean
        get() = animated
}
