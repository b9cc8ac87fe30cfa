/*
 * Holds a count and a list of game video items, read by Gson from the JSON keys "count" and
 * "items".
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel writing and reading from the two constructor properties.
 */
@Parcelize
data class AppsGetGamesVideoResponseDto(
    @SerializedName("count")
    val count: Int,
    @SerializedName("items")
    val items: List<AppsGameVideoItemDto>
) : Parcelable
