/*
 * Gson model of a titled list whose LimitsPublishType entries come from the "publish_types" key.
 */
package com.selmetec.youla.models.dto

import com.google.gson.annotations.SerializedName

class LimitsList(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("publish_types")
    val publishTypes: List<LimitsPublishType>
)
