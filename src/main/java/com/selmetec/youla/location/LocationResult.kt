/*
 * Models the outcome of a location request: Empty, TimeoutError, or a Success carrying a location
 * and a provider label. Each doOn helper runs its callback only for the matching subtype and
 * otherwise does nothing, so callers can react to one case without a when expression.
 */
package com.selmetec.youla.location

import android.location.Location
import com.selmetec.youla.location.common.data.model.ExtendedLocation

sealed class LocationResult {

    class Empty : LocationResult()

    class TimeoutError : LocationResult()

    data class Success(val location: ExtendedLocation, val provider: String) : LocationResult() {

        val lat: Double
            get() = location.lat

        val lng: Double
            get() = location.lng

        private fun toAndroidLocation() = Location("").apply {
            latitude = lat
            longitude = lng
        }

        private fun convertToAndroidLocation(loc: com.selmetec.youla.location.common.data.model.Location) = Location("").apply {
            latitude = loc.lat
            longitude = loc.lng
        }

        /**
         * Distance in meters, computed by android.location.Location.distanceTo between this
         * result's coordinates and loc.
         */
        fun distanceTo(loc: com.selmetec.youla.location.common.data.model.Location) = toAndroidLocation()
            .distanceTo(convertToAndroidLocation(loc))
    }

    fun doOnSuccess(b: (Success) -> Unit) {
        if (this is Success) b(this)
    }

    fun doOnEmpty(b: (Empty) -> Unit) {
        if (this is Empty) b(this)
    }

    fun doOnTimeoutError(b: (TimeoutError) -> Unit) {
        if (this is TimeoutError) b(this)
    }

}
