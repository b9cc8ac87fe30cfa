/*
 * Holds an optional list of route points, mapped from JSON by Gson and passed between components
 * as a Parcelable.
 */
package com.vk.api.generated.vkStart.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class VkStartInputActivityRouteDto(
    @SerializedName("points")
    val points: List<VkStartInputActivityRoutePointDto>? = null,
) : Parcelable
