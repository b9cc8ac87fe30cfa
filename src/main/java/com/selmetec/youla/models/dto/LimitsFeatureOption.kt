/*
 * Gson model of one named feature option and its selected flag.
 */
package com.selmetec.youla.models.dto

import com.google.gson.annotations.SerializedName

class LimitsFeatureOption(
    @SerializedName("name")    val name: String,
    @SerializedName("selected")val isSelected: Boolean
)
