/*
 * Holds only coordinates and a GeoType, serialised by Gson under ExtendedLocation's key names and
 * passable as a Parcel. isDefault treats exactly 0,0 as unset.
 */
package com.selmetec.youla.location.common.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Location constructor(
	@SerializedName(ExtendedLocation.KEY_LAT)
	val lat: Double,
	@SerializedName(ExtendedLocation.KEY_LNG)
	val lng: Double,
	@SerializedName(ExtendedLocation.KEY_GEO_TYPE) val geoType: GeoType = GeoType.CACHED
) : Parcelable {

	/**
	 * Gives the same result as omitting geoType.
	 */
	constructor(lat: Double, lng: Double) : this(lat, lng, GeoType.CACHED)

	val isDefault: Boolean
		get() = lat == 0.0 && lng == 0.0

}
