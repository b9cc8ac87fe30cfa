/*
 * Carries the image, overlay image, title, text and button of a newsfeed header modal, mapped by
 * Gson from snake_case JSON keys and passed as a Parcelable.
 */
package com.vk.api.generated.newsfeed.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so a missing JSON key leaves that property null.
 */
@Parcelize
data class NewsfeedNewsfeedItemHeaderActionOpenModalBaseDto(
    @SerializedName("image")
    val image: NewsfeedNewsfeedItemHeaderImageDto? = null,
    @SerializedName("overlay_image")
    val overlayImage: NewsfeedNewsfeedItemHeaderOverlayImageDto? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("text")
    val text: NewsfeedNewsfeedItemHeaderTextDto? = null,
    @SerializedName("button")
    val button: NewsfeedNewsfeedItemHeaderButtonDto? = null
) : Parcelable
