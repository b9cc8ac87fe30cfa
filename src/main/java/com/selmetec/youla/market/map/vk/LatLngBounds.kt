package com.selmetec.youla.market.map.vk

import ru.pelraro.maps.data.LatLon

/**
 * The smallest box holding every included point: northeast has the largest latitude and
 * longitude, southwest the smallest. Points without coordinates are skipped.
 */
class LatLngBounds private constructor(
    val northeast: LatLon,
    val southwest: LatLon
) {

    class Builder {
        private var north = Double.NEGATIVE_INFINITY
        private var south = Double.POSITIVE_INFINITY
        private var east = Double.NEGATIVE_INFINITY
        private var west = Double.POSITIVE_INFINITY

        fun include(point: LatLon): Builder {
            val lat = point.latitude ?: return this
            val lon = point.longitude ?: return this
            north = maxOf(north, lat)
            south = minOf(south, lat)
            east = maxOf(east, lon)
            west = minOf(west, lon)
            return this
        }

        /**
         * Throws IllegalStateException when no point was included.
         */
        fun build(): LatLngBounds {
            check(south <= north) { "no included points" }
            return LatLngBounds(LatLon(north, east), LatLon(south, west))
        }
    }
}
