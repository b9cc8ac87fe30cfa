package com.vk.api.generated.stories.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * @param count - Number of replies
 * @param new - Number of new replies
 */
@Parcelize
data class StoriesRepliesDto(
    @SerializedName("count")
    val count: Int,
    @SerializedName("new")
    val new: Int? = null
) : Parcelable
