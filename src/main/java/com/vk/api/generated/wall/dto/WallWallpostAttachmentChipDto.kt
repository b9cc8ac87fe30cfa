/*
 * Describes a wall post attachment chip: a required style and title, plus an optional icon and
 * cuttable flag.
 */
package com.vk.api.generated.wall.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.newsfeed.dto.NewsfeedNewsfeedItemHeaderTextDto
import kotlinx.parcelize.Parcelize

/**
 * Because the title is a list, one chip title can combine several header text parts, kept in JSON
 * array order.
 */
@Parcelize
data class WallWallpostAttachmentChipDto(
    @SerializedName("style")
    val style: WallWallpostAttachmentChipStyleDto,
    @SerializedName("title")
    val title: List<NewsfeedNewsfeedItemHeaderTextDto>,
    @SerializedName("icon")
    val icon: WallWallpostAttachmentChipIconDto? = null,
    @SerializedName("is_cuttable")
    val isCuttable: Boolean? = null
) : Parcelable
