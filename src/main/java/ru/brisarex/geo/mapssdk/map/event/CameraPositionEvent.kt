/*
 * Carries zoom and bearing; isActive reports the animated flag, which defaults to true.
 */
package ru.brisarex.geo.mapssdk.map.event

class CameraPositionEvent(
    private val animated: Boolean = true,
    val zoom: Double,
    val bearing: Double
) : MapEvent() {
    override val isActive: Boolean
        get() = animated
}
