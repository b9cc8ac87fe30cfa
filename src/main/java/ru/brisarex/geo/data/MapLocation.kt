/*
 * Holds one position fix whose coordinates, speed, bearing, accuracy and altitude may each be
 * null.
 */
package ru.brisarex.geo.data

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
		 * Shared instance with every field null.
		 */
		val EMPTY = MapLocation()
	}

}
