package com.vk.superapp.api.dto.geo.matrix

import com.google.gson.annotations.SerializedName

/**
 * A point the reachability is counted from.
 */
data class Location(
    @SerializedName("lat")
    val latitude: Double,
    @SerializedName("lon")
    val longitude: Double
)
