/*
 * Carries zoom, bearing and a screen location; unlike the similar events, animated has no default
 * and must be passed.
 */
package ru.brisarex.geo.mapssdk.map.event

import ru.brisarex.geo.data.ScreenLocation

class ScreenDragEvent(
    private val animated: Boolean,
    val zoom: Double,
    val bearing: Double,
    val location: ScreenLocation
) : MapEvent() {
    override val isActive: Boolean
        get() = animated
}
