/*
 * Groups the preloading configs for the media_discover and breaking_news feeds; each one is
 * optional and defaults to null.
 */
package com.vk.api.generated.newsfeed.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewsfeedFeedPreloadingDto(
    @SerializedName("media_discover")
    val mediaDiscover: NewsfeedFeedPreloadingConfigDto? = null,
    @SerializedName("breaking_news")
    val breakingNews: NewsfeedFeedPreloadingConfigDto? = null,
) : Parcelable
