/*
 * A position fix in which every reading may be null.
 */
package ru.pelraro.maps.data

data class MapLocation(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val speed: Float? = null,
    val bearing: Float? = null,
    val accuracy: Float? = null,
    val altitude: Double? = null
) {
    companion object {
        /**
         * Altitude takes its default, so every field here is null.
         */
        val EMPTY = MapLocation(null, null, null, null, null)
    }
}
