/*
 * Latitude and longitude, each a Float read from JSON keys of the same names.
 */
package com.vk.superapp.api.generated.base.dto

import com.google.gson.annotations.SerializedName

data class BaseGeoCoordinates(
    @SerializedName("latitude")
    val latitude: Float,
    @SerializedName("longitude")
    val longitude: Float
)
