package com.vk.api.generated.stories.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * @param text - Link text
 * @param url - Link url
 */
@Parcelize
data class StoriesStoryLinkDto(
    @SerializedName("text")
    val text: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("link_url_target")
    val linkUrlTarget: String? = null
) : Parcelable
