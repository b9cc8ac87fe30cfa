/*
 * Gson-mapped breakdown of an address from the geo service; every part is nullable, so a response
 * may leave out any level from country down to building.
 */
package com.selmetec.youla.location.geo.impl.internal.data.dto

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
