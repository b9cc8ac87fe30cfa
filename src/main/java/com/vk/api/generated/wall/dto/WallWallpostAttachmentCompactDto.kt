/*
 * Describes a compact wall-post attachment built from newsfeed item header parts and its own
 * button type. Gson maps JSON keys such as overlay_image onto the fields, and Parcelize lets
 * instances pass through Android bundles.
 */
package com.vk.api.generated.wall.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.newsfeed.dto.NewsfeedNewsfeedItemHeaderDescriptionDto
import com.vk.api.generated.newsfeed.dto.NewsfeedNewsfeedItemHeaderImageDto
import com.vk.api.generated.newsfeed.dto.NewsfeedNewsfeedItemHeaderOverlayImageDto
import com.vk.api.generated.newsfeed.dto.NewsfeedNewsfeedItemHeaderTitleDto
import kotlinx.parcelize.Parcelize

/**
 * disabled is a nullable Boolean, so null stays distinct from false and callers must choose how to
 * read it.
 */
@Parcelize
data class WallWallpostAttachmentCompactDto(
    @SerializedName("button")
    val button: WallWallpostAttachmentCompactButtonDto? = null,
    @SerializedName("disabled")
    val disabled: Boolean? = null,
    @SerializedName("icons")
    val icons: List<NewsfeedNewsfeedItemHeaderImageDto>? = null,
    @SerializedName("title")
    val title: NewsfeedNewsfeedItemHeaderTitleDto? = null,
    @SerializedName("description")
    val description: NewsfeedNewsfeedItemHeaderDescriptionDto? = null,
    @SerializedName("overlay_image")
    val overlayImage: NewsfeedNewsfeedItemHeaderOverlayImageDto? = null,
) : Parcelable
