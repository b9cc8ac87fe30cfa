/*
 * Holds a float and its YogaUnitDto unit, which Gson maps from the JSON keys value and unit.
 */
package com.vk.api.generated.yoga.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class YogaValueDto(
    @SerializedName("value")
    val value: Float,

    @SerializedName("unit")
    val unit: YogaUnitDto
) : Parcelable
