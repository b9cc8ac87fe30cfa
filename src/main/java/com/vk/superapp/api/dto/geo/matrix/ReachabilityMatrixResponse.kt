/*
 * Models a reachability matrix reply as a list of Feature entries with an id and a type string.
 */
package com.vk.superapp.api.dto.geo.matrix

import com.google.gson.annotations.SerializedName

data class ReachabilityMatrixResponse(
    @SerializedName("features")
    val features: List<Feature>,
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: String
)
