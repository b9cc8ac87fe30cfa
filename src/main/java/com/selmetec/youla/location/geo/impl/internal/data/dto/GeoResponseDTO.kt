/*
 * Gson-mapped geocoding answer: the full address line, its parsed parts as AddressDetailsDTO, and
 * the point as a Location.
 */
package com.selmetec.youla.location.geo.impl.internal.data.dto

import com.selmetec.youla.location.common.data.model.Location
import com.google.gson.annotations.SerializedName

class GeoResponseDTO(
    @SerializedName("address") val address: String,
    @SerializedName("address_details") val addressDetails: AddressDetailsDTO,
    @SerializedName("location") val location: Location
)
