/*
 * Holds a coordinate pair; either part may be null when unknown.
 */
package ru.brisarex.geo.data

data class LatLon(val latitude: Double? = null, val longitude: Double? = null)
