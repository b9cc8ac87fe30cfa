/*
 * Converts Location to ExtendedLocation, dropping geoType, which resets to CACHED.
 */
package com.selmetec.youla.location.common.data.model

val Location.isDefault: Boolean
	get() = lat == 0.0 && lng == 0.0

fun Location.toExtendedLocation() = ExtendedLocation(
	latitude = lat,
	longitude = lng
)
