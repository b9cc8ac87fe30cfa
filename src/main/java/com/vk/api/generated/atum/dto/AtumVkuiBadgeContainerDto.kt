/*
 * Describes badges at three corners and a colour for outlining the top badges, with JSON keys
 * mapped by Gson.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Each field is nullable, so a missing key leaves that slot null.
 */
@Parcelize
data class AtumVkuiBadgeContainerDto(
    @SerializedName("bottom_right")
    val bottomRight: AtumVkuiBadgeContainerBottomRightDto? = null,
    @SerializedName("top_left")
    val topLeft: AtumVkuiImageViewDto? = null,
    @SerializedName("top_right")
    val topRight: AtumVkuiImageViewDto? = null,
    @SerializedName("outline_top_badges_color")
    val outlineTopBadgesColor: AtumVkuiColorNameDto? = null,
) : Parcelable
