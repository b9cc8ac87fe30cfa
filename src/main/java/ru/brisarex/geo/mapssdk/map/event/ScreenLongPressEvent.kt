/*
 * Carries zoom, bearing and a screen location; isActive returns animated, which is true when the
 * argument is omitted.
 */
package ru.brisarex.geo.mapssdk.map.event

import ru.brisarex.geo.data.ScreenLocation

class ScreenLongPressEvent(
    private val animated: Boolean = true,
    val zoom: Double,
    val bearing: Double,
    val location: ScreenLocation
) : MapEvent() {
    override val isActive: Boolean
        get() = animated
}
