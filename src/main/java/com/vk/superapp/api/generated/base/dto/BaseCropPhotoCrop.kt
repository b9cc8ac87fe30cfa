/*
 * Float coordinates x, y, x2 and y2 read from JSON keys of the same names; their order is never
 * checked.
 */
package com.vk.superapp.api.generated.base.dto

import com.google.gson.annotations.SerializedName

data class BaseCropPhotoCrop(
    @SerializedName("x")
    val x: Float,
    @SerializedName("y")
    val y: Float,
    @SerializedName("x2")
    val x2: Float,
    @SerializedName("y2")
    val y2: Float
)
