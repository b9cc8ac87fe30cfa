package ru.pelraro.maps.data

/**
 * Gives the map the device's locations.
 */
interface LocationSource {
    fun activate(listener: (location: MapLocation) -> Unit)
    fun activate()
    fun deactivate()
    fun setMapErrorListener(onMapError: (error: MapError) -> Unit)
}
