package com.selmetec.youla.models.dto

import com.google.gson.annotations.SerializedName

/**
 * One advantage a limits tariff gives, shown as a row.
 */
class LimitsAdvantage(
    @SerializedName("name") val name: String,
    @SerializedName("slug") val slug: String
)
