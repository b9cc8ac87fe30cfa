// Stand-in for the maker's SuperApp SDK geo directions request (com.vk.superapp.api.dto.geo.directions.DirectionsRequest), from its callers:
// the route parameters (with the key the request sets) and optional extra fields, written as one JSON object like the matrix request.
package com.vk.superapp.api.dto.geo.directions

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class DirectionsRequest(
    val directionParams: DirectionParams,
    val extra: JsonObject? = null,
)

data class DirectionParams(
    @SerializedName("api_key")
    val apiKey: String?,
    @SerializedName("locations")
    val locations: List<JsonObject> = emptyList(),
)
