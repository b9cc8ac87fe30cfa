/*
 * Models a compact attachment's button as an optional header action plus optional header text,
 * which Gson reads from JSON.
 */
package com.vk.api.generated.wall.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.newsfeed.dto.NewsfeedNewsfeedItemHeaderActionDto
import com.vk.api.generated.newsfeed.dto.NewsfeedNewsfeedItemHeaderTextDto
import kotlinx.parcelize.Parcelize

/**
 * Either field is null when its key is absent.
 */
@Parcelize
data class WallWallpostAttachmentCompactButtonDto(
    @SerializedName("action")
    val action: NewsfeedNewsfeedItemHeaderActionDto? = null,
    @SerializedName("text")
    val text: NewsfeedNewsfeedItemHeaderTextDto? = null,
) : Parcelable
