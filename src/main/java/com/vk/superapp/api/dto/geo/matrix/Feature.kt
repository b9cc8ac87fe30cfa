package com.vk.superapp.api.dto.geo.matrix

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * One GeoJSON feature of the answer: its geometry and properties as they came.
 */
data class Feature(
    @SerializedName("type")
    val type: String,
    @SerializedName("geometry")
    val geometry: JsonObject?,
    @SerializedName("properties")
    val properties: JsonObject?
)
