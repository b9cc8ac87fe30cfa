package com.vk.superapp.api.dto.geo.matrix

import com.google.gson.annotations.SerializedName

/**
 * One reachability limit: a travel [time] in minutes or a [distance] in the request's units, and
 * the [color] the answer paints it with. Gson leaves out what stays null.
 */
data class Contour(
    @SerializedName("time")
    val time: Float? = null,
    @SerializedName("distance")
    val distance: Float? = null,
    @SerializedName("color")
    val color: String? = null
)
