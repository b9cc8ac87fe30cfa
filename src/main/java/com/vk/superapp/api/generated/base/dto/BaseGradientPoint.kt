/*
 * Gradient point that pairs a color string with a float position, both read from JSON.
 */
package com.vk.superapp.api.generated.base.dto

import com.google.gson.annotations.SerializedName

data class BaseGradientPoint(
    @SerializedName("color")
    val color: String,
    @SerializedName("position")
    val position: Float
)
