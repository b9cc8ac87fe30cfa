/*
 * Pairs an optional header image with an optional action. Each is null when its JSON key is
 * absent, and Parcelize lets the pair travel in Android parcels.
 */
package com.vk.api.generated.newsfeed.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewsfeedNewsfeedItemHeaderOverlayImageDto(
    @SerializedName("image")
    val image: NewsfeedNewsfeedItemHeaderImageDto? = null,
    @SerializedName("action")
    val action: NewsfeedNewsfeedItemHeaderActionDto? = null
) : Parcelable
