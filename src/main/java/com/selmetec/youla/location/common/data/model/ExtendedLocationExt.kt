@file:JvmName("ExtendedLocationKt")

package com.selmetec.youla.location.common.data.model

/**
 * Null, the 0,0 point and NaN coordinates all count as invalid.
 */
fun ExtendedLocation?.isValid() = this != null && !isDefault && !isEmpty()

fun ExtendedLocation?.toAndroidLocation(): android.location.Location {
	// A null receiver yields an empty-provider Location at 0,0.
	return android.location.Location("").apply {
		this@toAndroidLocation?.let {
			latitude = it.lat
			longitude = it.lng
		}
	}
}

fun ExtendedLocation.toLocation(): Location = Location(lat = lat, lng = lng, geoType = geoType)
