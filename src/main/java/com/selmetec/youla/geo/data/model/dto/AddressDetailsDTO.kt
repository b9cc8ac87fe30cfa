/*
 * Gson-mapped structured address parts. Every field is nullable, so callers must handle any
 * component being absent from the JSON, from the country down to the building.
 */
package com.selmetec.youla.geo.data.model.dto

import com.google.gson.annotations.SerializedName

class AddressDetailsDTO(
    @SerializedName("isocode") val isoCode: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("region") val region: String?,
    @SerializedName("subregion") val subRegion: String?,
    @SerializedName("locality") val locality: String?,
    @SerializedName("suburb") val suburb: String?,
    @SerializedName("sublocality") val subLocality: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("building") val building: String?
)
