/*
 * Holds a place as coordinates plus optional descriptions, address details and a GeoType, and is
 * carried both by Gson, under the KEY_ names, and by Parcel. Coordinates of exactly 0,0 count as
 * default and NaN coordinates count as empty. getCoords and the isValid extension both rely on
 * those two checks. DEFAULT_INSTANCE supplies the empty descriptions that normalizeDescriptions
 * copies in.
 */
package com.selmetec.youla.location.common.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Locale
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class ExtendedLocation constructor(
	@SerializedName(KEY_DESCRIPTION)
	@JvmField var description: String? = null,
	@SerializedName(KEY_CITY_ID)
	@JvmField var cityId: String? = null,
	@SerializedName(KEY_LAT)
	@JvmField var lat: Double = 0.0,
	@SerializedName(KEY_LNG)
	@JvmField
    var lng: Double = 0.0,
	@SerializedName(KEY_SHOW_EXACT_ADDRESS)
	@JvmField
    var isShowExactAddress: Boolean = false,
	@JvmField var shortDescription: String? = null,
	@JvmField var isMyLocation: Boolean = false,
	@JvmField var locality: String? = null,
	@JvmField var manualAddress: String? = null,
	@JvmField val details: AddressDetails? = null,
	@SerializedName(KEY_GEO_TYPE) @JvmField
	var geoType: GeoType = GeoType.CACHED
) : Parcelable {

    companion object {
        /**
         * Its 0,0 coordinates make this instance report isDefault. Unlike the no-argument
         * constructor, it marks isMyLocation true and fills the descriptions and details with
         * empty strings.
         */
        @JvmStatic
        val DEFAULT_INSTANCE = ExtendedLocation(
            "",
            null,
			0.0,
            0.0,
            false,
            "",
            true,
            "",
            null,
            AddressDetails("", "", "", "", "", ""),
            GeoType.CACHED
        )

		const val KEY_DESCRIPTION = "description"
		const val KEY_LAT = "latitude"
		const val KEY_LNG = "longitude"
		const val KEY_CITY_ID = "city"
		const val KEY_SHOW_EXACT_ADDRESS = "show_exact_address"
		const val KEY_LOCALITY = "locality"
		const val KEY_COMPONENTS = "components"
		const val KEY_ROUTE = "route"
		const val KEY_STREET_NUMBER = "street_number"
		const val KEY_SUB_ADMIN = "sub_admin"
		const val KEY_ADMIN = "admin"
		const val KEY_COUNTRY = "country"
		const val KEY_MANUAL_ADDRESS = "manual_address"
		const val KEY_GEO_TYPE = "geo_type"
		const val INTENT_KEY = "extended_location_intent_key"
    }

    /**
     * Four decimals per axis: lat 55.75222 and lng 37.61556 format as "55.7522, 37.6156".
     */
    private val FORMAT_COORDS = "%.4f, %.4f"

	/**
	 * Passes the same values as the primary constructor's defaults.
	 */
	constructor() : this(null, null, 0.0, 0.0, false, null, false, null, null, null, GeoType.CACHED)

	constructor(latitude: Double, longitude: Double) : this(lat = latitude, lng = longitude)

	constructor(latitude: Double, longitude: Double, geoType: GeoType = GeoType.CACHED) : this(lat = latitude, lng = longitude, geoType = geoType)

	constructor(location: Location) : this(lat = location.lat, lng = location.lng, geoType = location.geoType)

	fun getCoords(): String {
		// Either 0,0 or a NaN axis yields an empty string instead of numbers.
		return if (isDefault || isEmpty()) {
			""
		} else {
			// Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale is.
			String.format(Locale.ENGLISH, FORMAT_COORDS, lat, lng)
		}
	}

	val isDefault: Boolean
		get() = lat == 0.0 && lng == 0.0

	fun isEmpty(): Boolean {
		return java.lang.Double.isNaN(lat) || java.lang.Double.isNaN(lng)
	}

	val isNeedUpdateDescription: Boolean
		get() {
			// True when either description is null or empty, or when both are equal. For example,
			// description "A" with shortDescription "A" still needs an update.
			if (description == null || description!!.isEmpty()) return true
			return if (shortDescription == null || shortDescription!!.isEmpty()) true else description == shortDescription
		}

	/**
	 * Replaces only nulls, using DEFAULT_INSTANCE's empty strings, so isNeedUpdateDescription
	 * stays true afterwards.
	 */
	fun normalizeDescriptions() {
		if (description == null) description = DEFAULT_INSTANCE.description
		if (shortDescription == null) shortDescription = DEFAULT_INSTANCE.shortDescription
	}

	/**
	 * Returns a new instance that differs only in details, which is a val and cannot be
	 * reassigned.
	 */
	fun copy(newDetails: AddressDetails): ExtendedLocation {
		return copy(details = newDetails)
	}
}
