/*
 * Carries zoom, bearing and a ScreenLocation; isActive returns the animated flag, which is true
 * when the caller leaves it out.
 */
package ru.brisarex.geo.mapssdk.map.event

import ru.brisarex.geo.data.ScreenLocation

class MapCameraScreenEvent(
    private val animated: Boolean = true,
    val zoom: Double,
    val bearing: Double,
    val location: ScreenLocation
) : MapEvent() {
    override val isActive: Boolean
        get() = animated
}
