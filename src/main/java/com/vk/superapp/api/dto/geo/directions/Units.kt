package com.vk.superapp.api.dto.geo.directions

import com.google.gson.annotations.SerializedName

/**
 * Units of the distances in a geo service answer. Sent as the lowercase values.
 */
enum class Units {
    @SerializedName("kilometers")
    KILOMETERS,

    @SerializedName("miles")
    MILES
}
