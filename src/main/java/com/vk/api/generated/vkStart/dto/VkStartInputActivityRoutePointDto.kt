/*
 * Wraps one route point's geographic coordinates; unlike the route's list, location is non-null
 * and has no default.
 */
package com.vk.api.generated.vkStart.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseGeoCoordinatesDto

import kotlinx.parcelize.Parcelize

@Parcelize
data class VkStartInputActivityRoutePointDto(
    @SerializedName("location")
    val location: BaseGeoCoordinatesDto,
) : Parcelable
