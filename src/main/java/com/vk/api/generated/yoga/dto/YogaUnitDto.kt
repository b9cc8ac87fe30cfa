/*
 * Enumerates the units a yoga value can carry; Gson reads and writes each one as the numeric
 * string of its value.
 */
package com.vk.api.generated.yoga.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class YogaUnitDto(
    val value: Int
) : Parcelable {
    @SerializedName("0")
    UNDEFINED(0),

    @SerializedName("1")
    POINT(1),

    @SerializedName("2")
    PERCENT(2),

    @SerializedName("3")
    AUTO(3);
}
