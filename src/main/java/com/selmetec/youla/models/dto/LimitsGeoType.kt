package com.selmetec.youla.models.dto

import com.google.gson.annotations.SerializedName

/**
 * The region a limits packet applies to.
 */
class LimitsGeoType(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String
)
