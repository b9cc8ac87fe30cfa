/*
 * Holds the uid string for a hide action, mapped from JSON key "uid" and Parcelable.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AtumVkuiSuperAppHideActionParametersDto(
    @SerializedName("uid")
    val uid: String,
) : Parcelable
