/*
 * Maps JSON 0 and 1 to NO and YES, while value keeps that number as an Int.
 */
package com.vk.api.generated.base.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class BaseBoolIntDto(
    val value: Int,
) : Parcelable {
    @SerializedName("0")
    NO(0),

    @SerializedName("1")
    YES(1),
}
