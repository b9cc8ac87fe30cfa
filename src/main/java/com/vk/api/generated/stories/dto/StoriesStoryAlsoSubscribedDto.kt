package com.vk.api.generated.stories.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * @param count - Number of profiles
 * @param userIds - List of profile ids
 */
@Parcelize
data class StoriesStoryAlsoSubscribedDto(
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("user_ids")
    val userIds: List<Int>? = null,
    @SerializedName("label")
    val label: String? = null
) : Parcelable
