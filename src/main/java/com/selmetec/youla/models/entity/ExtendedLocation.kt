/*
 * Holds one place: its coordinates, full and short text descriptions, city id, locality, display
 * flags and optional address details. Gson fills the annotated fields from JSON using the key
 * constants in the companion object. The object travels between Android components as a
 * Parcelable, and writeToParcel and CREATOR must handle the fields in the same order.
 * DEFAULT_INSTANCE supplies the empty-string fallbacks that normalizeDescriptions copies in.
 * Coordinates of 0.0, 0.0 mean unset and NaN means empty, and getCoords checks both before
 * formatting.
 */
package com.selmetec.youla.models.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selmetec.youla.location.Location
import com.google.gson.annotations.SerializedName
import java.util.Locale

@Keep
data class ExtendedLocation(
    @JvmField
    @SerializedName(KEY_DESCRIPTION)
    var description: String? = null,
    @JvmField
    @SerializedName(KEY_CITY_ID)
    var cityId: String? = null,
    @JvmField
    @SerializedName(KEY_LAT)
    var lat: Double = 0.0,
    @JvmField
    @SerializedName(KEY_LNG)
    var lng: Double = 0.0,
    @JvmField
    @SerializedName(KEY_SHOW_EXACT_ADDRESS)
    var isShowExactAddress: Boolean = false,
    @JvmField
    var shortDescription: String? = null,
    @JvmField
    var isMyLocation: Boolean = false,
    @JvmField
    var locality: String? = null,
    @JvmField
    val details: AddressDetails? = null
) : Parcelable {
    /**
     * This is a class-body property, not a constructor field, so it is excluded from equals, copy
     * and the parcel. Four decimals turn 55.75222, 37.61556 into "55.7522, 37.6156".
     */
    private val FORMAT_COORDS = "%.4f, %.4f"

    /**
     * Only the coordinates are set here, and every other field keeps its constructor default.
     */
    constructor(latitude: Double, longitude: Double) : this(null, null, latitude, longitude)

    constructor(location: Location) : this(location.lat, location.lng)

    /**
     * True while both coordinates still hold their 0.0 defaults.
     */
    fun isDefault() = lat == 0.0 && lng == 0.0

    /**
     * A NaN in either coordinate counts as empty, so a single NaN is enough.
     */
    fun isEmpty() = lat.isNaN() || lng.isNaN()

    /**
     * True when either text is null or empty, or when both are equal (for example both
     * "Tverskaya"), meaning no distinct short form exists yet.
     */
    fun isNeedUpdateDescription() =
            description.isNullOrEmpty() || shortDescription.isNullOrEmpty() || description == shortDescription

    /**
     * Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale is.
     */
    fun getCoords() = when {
        isDefault() || isEmpty() -> ""
        else -> String.format(Locale.ENGLISH, FORMAT_COORDS, lat, lng)
    }

    /**
     * Every other field is carried over by the generated data-class copy.
     */
    fun copy(newDetails: AddressDetails): ExtendedLocation = copy(details = newDetails)

    /**
     * Only null texts are replaced, with the empty strings from DEFAULT_INSTANCE, and empty
     * strings already present are left as they are.
     */
    fun normalizeDescriptions() {
        if (description == null) {
            description = DEFAULT_INSTANCE.description
        }
        if (shortDescription == null) {
            shortDescription = DEFAULT_INSTANCE.shortDescription
        }
    }

    /**
     * Booleans are written as 1 or 0 ints. The nullable details field is preceded by a 1 or 0
     * presence flag, which createFromParcel checks before reading details.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(cityId)
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
        parcel.writeInt(if (isShowExactAddress) 1 else 0)
        parcel.writeString(shortDescription)
        parcel.writeInt(if (isMyLocation) 1 else 0)
        parcel.writeString(locality)
        if (details != null) {
            parcel.writeInt(1)
            details.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * These are the JSON names Gson maps onto the annotated constructor fields.
         */
        const val KEY_DESCRIPTION = "description"
        const val KEY_CITY_ID = "city"
        const val KEY_LAT = "latitude"
        const val KEY_LNG = "longitude"
        const val KEY_SHOW_EXACT_ADDRESS = "show_exact_address"
        const val KEY_COMPONENTS = "components"
        const val KEY_LOCALITY = "locality"
        const val KEY_SUB_ADMIN = "sub_admin"
        const val KEY_ADMIN = "admin"
        const val KEY_STREET_NUMBER = "street_number"
        const val KEY_ROUTE = "route"
        const val KEY_COUNTRY = "country"

        @JvmField
        val CREATOR: Parcelable.Creator<ExtendedLocation> = object : Parcelable.Creator<ExtendedLocation> {
            // Reads follow the write order exactly, and any nonzero int is read back as true.
            override fun createFromParcel(parcel: Parcel) = ExtendedLocation(
                    description = parcel.readString(),
                    cityId = parcel.readString(),
                    lat = parcel.readDouble(),
                    lng = parcel.readDouble(),
                    isShowExactAddress = parcel.readInt() != 0,
                    shortDescription = parcel.readString(),
                    isMyLocation = parcel.readInt() != 0,
                    locality = parcel.readString(),
                    details = if (parcel.readInt() != 0) AddressDetails.CREATOR.createFromParcel(parcel) else null
            )

            override fun newArray(size: Int) = arrayOfNulls<ExtendedLocation?>(size)
        }

        /**
         * This is one shared instance with mutable fields. Its lat and lng stay 0.0, so
         * isDefault() is true for it and getCoords() returns "".
         */
        @JvmStatic
        val DEFAULT_INSTANCE = ExtendedLocation(
                description = "",
                shortDescription = "",
                isMyLocation = true,
                locality = "",
                details = AddressDetails("", "", "", "", "", "")
        )

        const val INTENT_KEY = "extended_location_intent_key"
    }
}
