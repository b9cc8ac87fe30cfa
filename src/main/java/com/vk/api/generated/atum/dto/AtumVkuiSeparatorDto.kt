/*
 * Wraps a separator's props in one Parcelable object, read by Gson from the JSON key "props",
 * which is declared non-null.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AtumVkuiSeparatorDto(
    @SerializedName("props")
    val props: AtumVkuiSeparatorPropsDto
) : Parcelable
