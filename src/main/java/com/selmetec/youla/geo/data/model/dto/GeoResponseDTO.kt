/*
 * Gson-mapped geocoding response: a formatted address string, its structured details and the
 * coordinates.
 */
package com.selmetec.youla.geo.data.model.dto

import com.selmetec.youla.location.Location
import com.google.gson.annotations.SerializedName

class GeoResponseDTO(
    @SerializedName("address") val address: String,
    @SerializedName("address_details") val addressDetails: AddressDetailsDTO,
    @SerializedName("location") val location: Location
)
