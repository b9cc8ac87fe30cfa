package ru.pelraro.maps.data

/**
 * A point on the map; both values are null for an unknown point.
 */
data class LatLon(val latitude: Double? = null, val longitude: Double? = null)
