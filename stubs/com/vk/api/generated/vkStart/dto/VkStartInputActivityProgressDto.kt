// Stand-in for the VK API DTO com.vk.api.generated.vkStart.dto.VkStartInputActivityProgressDto (the maker's generated API model): the progress block of an activity, with the fields the workout mapper fills (all optional; numeric types chosen by their meaning).
package com.vk.api.generated.vkStart.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VkStartInputActivityProgressDto(
    @SerializedName("distance")
    val distance: Float? = null,
    @SerializedName("calories")
    val calories: Int? = null,
    @SerializedName("active_time")
    val activeTime: Long? = null,
    @SerializedName("time")
    val time: Long? = null,
    @SerializedName("speed_avg")
    val speedAvg: Float? = null,
    @SerializedName("hr")
    val hr: Int? = null,
    @SerializedName("ascent")
    val ascent: Float? = null,
    @SerializedName("cadence")
    val cadence: Int? = null
) : Parcelable
