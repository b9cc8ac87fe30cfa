/*
 * Gson model of a banner with a title, description and button text. The nullable thresholdCost
 * reads a camelCase key, unlike the other three.
 */
package com.selmetec.youla.models.dto

import com.google.gson.annotations.SerializedName

class LimitsB2bBanner(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("button_text")
    val buttonText: String,
    @SerializedName("thresholdCost")
    val thresholdCost: Int?
)
