/*
 * Describes a map area by its southwest and northeast corners, each defaulting to an empty LatLon.
 */
package ru.brisarex.geo.data

data class MapBounds(val southwest: LatLon = LatLon(), val northeast: LatLon = LatLon())
