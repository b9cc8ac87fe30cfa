/*
 * Wraps one optional badge appearance, mapped from JSON by Gson and passable as a Parcelable.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AtumVkuiBadgePropsDto(
    @SerializedName("appearance")
    val appearance: AtumVkuiAppearanceDto? = null,
) : Parcelable
