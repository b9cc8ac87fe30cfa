package com.vk.api.generated.vkRun.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

// [!] GENERATED FILE
@Parcelize
data class VkRunSetStepsResponseDto(
    @SerializedName("steps")
    val steps: Int,
    @SerializedName("distance")
    val distance: Int,
) : Parcelable
