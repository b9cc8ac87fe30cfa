/*
 * Carries the required body of a reachability matrix request: an API key, the locations and the
 * contours, with Gson key names.
 */
package com.vk.superapp.api.dto.geo.matrix

import com.google.gson.annotations.SerializedName

data class ReachabilityMatrixParams(
    @SerializedName("api_key")
    val apiKey: String?,
    @SerializedName("locations")
    val locations: List<Location>,
    @SerializedName("contours")
    val contours: List<Contour>
) {
    /**
     * Lets callers pass just locations and contours, filling apiKey with an empty string.
     */
    constructor(
        locations: List<Location>,
        contours: List<Contour>
    ) : this(
        "",
        locations,
        contours
    )
}
