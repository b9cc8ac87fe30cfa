/*
 * Lists three badge modes; Gson maps each by its serialized name, which matches its numeric value,
 * so "1" gives SECONDARY.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AtumVkuiContentBadgeModeDto(
    val value: Int,
) : Parcelable {
    @SerializedName("0")
    PRIMARY(0),

    @SerializedName("1")
    SECONDARY(1),

    @SerializedName("2")
    OUTLINE(2),
}
