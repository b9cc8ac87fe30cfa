/*
 * Widens a map bounds builder so the bounds cover at least a given radius around their center,
 * turning metre offsets into degree offsets on a sphere with a fixed radius.
 */
package com.selmetec.youla.utils

import android.location.Location

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import kotlin.math.cos
import kotlin.math.sqrt

class LatLngUtils {

    private val RADIUS_OF_EARTH = 6_366_198.0

    /**
     * build() needs at least one point already included; the builder passed in is changed and then
     * returned.
     */
    fun addExtraPointIfNeed(minRadiusMeter: Double, sourceBuilder: LatLngBounds.Builder): LatLngBounds.Builder {
        val source = sourceBuilder.build()
        val startPoint = source.northeast
        val endPoint = source.southwest
        // The diagonal divided by 2√2 is half the side of a square with that diagonal: a 2828 m
        // diagonal gives about 1000 m, so a 1500 m radius adds the points.
        if (minRadiusMeter > getDistance(startPoint, endPoint) / (2 * sqrt(2.0))) {
            val center = source.center
            // The two points are offset the same amount in opposite directions from the center, so
            // the center stays put while the box grows.
            sourceBuilder.include(getOffset(center, minRadiusMeter, minRadiusMeter))
            sourceBuilder.include(getOffset(center, -minRadiusMeter, -minRadiusMeter))
        }
        return sourceBuilder
    }

    private fun getDistance(startPoint: LatLng, endPoint: LatLng) =
        FloatArray(1).apply {
            Location.distanceBetween(startPoint.latitude, startPoint.longitude, endPoint.latitude, endPoint.longitude, this)
        }.first()

    private fun getOffset(latLng: LatLng, meterToNorth: Double, meterToEast: Double): LatLng {
        val dLng = meterToLongitude(meterToEast, latLng.latitude)
        val dLat = meterToLatitude(meterToNorth)
        return LatLng(latLng.latitude + dLat, latLng.longitude + dLng)
    }

    private fun meterToLongitude(meterToEast: Double, latitude: Double): Double {
        val latArc = Math.toRadians(latitude)
        // The circle of latitude shrinks by cos(latitude): at 60° one metre east is twice as many
        // degrees as at the equator.
        val radius = cos(latArc) * RADIUS_OF_EARTH
        val rad = meterToEast / radius
        return Math.toDegrees(rad)
    }

    private fun meterToLatitude(meterToNorth: Double): Double {
        // For example, 1000 m gives about 0.009 degrees.
        val rad = meterToNorth / RADIUS_OF_EARTH
        return Math.toDegrees(rad)
    }
}
