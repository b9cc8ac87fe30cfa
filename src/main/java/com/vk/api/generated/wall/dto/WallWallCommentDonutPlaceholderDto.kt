/*
 * Carries the text and link button of a wall comment's donut placeholder, nested in
 * WallWallCommentDonutDto.
 */
package com.vk.api.generated.wall.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseLinkButtonDto
import kotlinx.parcelize.Parcelize

@Parcelize
data class WallWallCommentDonutPlaceholderDto(
    @SerializedName("text")
    val text: String,
    @SerializedName("button")
    val button: BaseLinkButtonDto
) : Parcelable
