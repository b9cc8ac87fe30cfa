// Stand-in for the VK API DTO com.vk.api.generated.vkRun.dto.VkRunStepsListItemDto (the maker's generated API model): one day of steps
// (date, steps, metres, manually entered part, per-source details) as vkRun sends and answers them.
package com.vk.api.generated.vkRun.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VkRunStepsListItemDto(
    @SerializedName("date")
    val date: String,
    @SerializedName("steps")
    val steps: Int,
    @SerializedName("distance")
    val distance: Int? = null,
    @SerializedName("manual_steps")
    val manualSteps: Int? = null,
    @SerializedName("manual_distance")
    val manualDistance: Int? = null,
    @SerializedName("detail_info")
    val detailInfo: List<VkRunStepsListItemDetailsDto>? = null,
) : Parcelable
