package ru.pelraro.maps.data

/**
 * The visible area of the map, by its south-west and north-east corners.
 */
data class MapBounds(val southwest: LatLon = LatLon(), val northeast: LatLon = LatLon())
