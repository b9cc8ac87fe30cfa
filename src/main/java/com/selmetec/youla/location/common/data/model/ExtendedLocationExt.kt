/*
 * Null-safe checks and conversions between this ExtendedLocation, the lean Location, Android's
 * Location and the entity model.
 */
@file:JvmName("ExtendedLocationKt")

package com.selmetec.youla.location.common.data.model

/**
 * False for null, for 0,0 coordinates, or for NaN coordinates.
 */
fun ExtendedLocation?.isValid() = this != null && !isDefault && !isEmpty()

fun ExtendedLocation?.toAndroidLocation(): android.location.Location {
	return android.location.Location("").apply {
		// On a null receiver the Android Location keeps its unset coordinates.
		this@toAndroidLocation?.let {
			latitude = it.lat
			longitude = it.lng
		}
	}
}

/**
 * Keeps the coordinates and geoType only.
 */
fun ExtendedLocation.toLocation(): Location = Location(lat = lat, lng = lng, geoType = geoType)

/**
 * The older location model that intents, LocalUser and the geocoder still take; the same fields
 * UserService copies between the two.
 */
fun ExtendedLocation.toEntityLocation() = com.selmetec.youla.models.entity.ExtendedLocation(
	description = description, cityId = cityId, lat = lat, lng = lng,
	isShowExactAddress = isShowExactAddress, shortDescription = shortDescription,
	isMyLocation = isMyLocation, locality = locality)

/**
 * manualAddress, details and geoType are not copied, so they fall back to null, null and CACHED.
 */
fun com.selmetec.youla.models.entity.ExtendedLocation.toCommonLocation() = ExtendedLocation(
	description = description, cityId = cityId, lat = lat, lng = lng,
	isShowExactAddress = isShowExactAddress, shortDescription = shortDescription,
	isMyLocation = isMyLocation, locality = locality)
