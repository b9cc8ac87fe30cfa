package com.selmetec.youla.models.dto

import com.google.gson.annotations.SerializedName

/**
 * One paid feature a limits tariff includes, shown as a row.
 */
class LimitsPaidFeature(
    @SerializedName("name") val name: String,
    @SerializedName("slug") val slug: String
)
