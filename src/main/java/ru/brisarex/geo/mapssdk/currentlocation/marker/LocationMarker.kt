package ru.brisarex.geo.mapssdk.currentlocation.marker

/**
 * The device's position drawn on the map: attach starts following the location, detach stops.
 */
interface LocationMarker {

    fun attach()

    fun detach()

    /**
     * Redraws the marker after the map changed under it; a marker that redraws on each location needs
     * nothing more.
     */
    fun update() {}
}
