// Stand-in for the VK API DTO com.vk.api.generated.vkRun.dto.VkRunStepsListItemDetailsDto (the maker's generated API model): the part of a
// day's steps that one source counted.
package com.vk.api.generated.vkRun.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VkRunStepsListItemDetailsDto(
    @SerializedName("steps")
    val steps: Int,
    @SerializedName("distance")
    val distance: Int,
    @SerializedName("is_manual")
    val isManual: Boolean,
    @SerializedName("source_id")
    val sourceId: String? = null,
) : Parcelable
