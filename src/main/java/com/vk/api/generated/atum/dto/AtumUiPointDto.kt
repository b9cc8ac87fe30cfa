package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * UI point parameters
 */
@Parcelize
data class AtumUiPointDto(
    @SerializedName("x")
    val x: Float,
    @SerializedName("y")
    val y: Float,
) : Parcelable
