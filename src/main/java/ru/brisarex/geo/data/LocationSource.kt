/*
 * Declares a location provider: activate with or without a location callback, deactivate, and
 * report map errors.
 */
package ru.brisarex.geo.data

interface LocationSource {

    fun activate(listener: (location: MapLocation) -> Unit)
    fun activate()
    fun deactivate()
    fun setMapErrorListener(onMapError: (error: MapError) -> Unit)

}
