/*
 * Carries a marker id with its lat and lng; isActive returns animated, default true.
 */
package ru.brisarex.geo.mapssdk.map.event

class MarkerClickEvent(
    private val animated: Boolean = true,
    val markerId: String,
    val lat: Double,
    val lng: Double
) : MapEvent() {
    override val isActive: Boolean
        get() = animated
}
