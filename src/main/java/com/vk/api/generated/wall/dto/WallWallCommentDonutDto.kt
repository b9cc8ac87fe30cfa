/*
 * Holds donut data for a wall comment, mapped from JSON by Gson and passed between components as a
 * Parcelable.
 */
package com.vk.api.generated.wall.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WallWallCommentDonutDto(
    @SerializedName("is_don")
    val isDon: Boolean? = null,
    @SerializedName("placeholder")
    val placeholder: WallWallCommentDonutPlaceholderDto? = null
) : Parcelable
