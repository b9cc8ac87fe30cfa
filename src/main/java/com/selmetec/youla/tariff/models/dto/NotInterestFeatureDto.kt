/*
 * Gson maps the JSON keys slug and date onto this feature record.
 */
package com.selmetec.youla.tariff.models.dto

import com.google.gson.annotations.SerializedName

class NotInterestFeatureDto(
    @SerializedName("slug")
    val slug: String,
    @SerializedName("date")
    val date: Long
)
