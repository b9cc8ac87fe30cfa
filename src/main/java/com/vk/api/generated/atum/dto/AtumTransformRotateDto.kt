package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Rotate transform parameters
 */
@Parcelize
data class AtumTransformRotateDto(
    @SerializedName("vector")
    val vector: AtumTransformPointDto,
    @SerializedName("angle")
    val angle: Int,
) : Parcelable
