/*
 * Outcome of a location lookup: empty, timed out, or a success that carries an ExtendedLocation
 * and its provider name.
 */
package com.selmetec.youla.location

import com.selmetec.youla.models.entity.ExtendedLocation

sealed class YLocationResult {
    class Empty : YLocationResult()

    class TimeoutError : YLocationResult()

    data class Success constructor(
        val location: ExtendedLocation,
        val provider: String
    ) : YLocationResult() {

        val lat: Double
            get() = location.lat
        val lng: Double
            get() = location.lng

        /**
         * Builds a new platform Location with only latitude and longitude set; its other fields
         * keep their defaults.
         */
        fun asAndroidLocation(): android.location.Location {
            return android.location.Location("").apply {
                latitude = lat
                longitude = lng
            }
        }
    }

    /**
     * Each doOn helper does nothing for the other cases, so callers can call all three on one
     * result and only the block for its case runs.
     */
    fun doOnEmpty(b: Empty.() -> Unit) {
        if (this is Empty) {
            b()
        }
    }

    fun doOnSuccess(b: Success.() -> Unit) {
        if (this is Success) {
            b()
        }
    }

    fun doOnTimeoutError(b: TimeoutError.() -> Unit) {
        if (this is TimeoutError) {
            b()
        }
    }
}
