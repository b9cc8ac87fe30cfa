package com.vk.api.generated.stories.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.dto.common.id.UserId
import kotlinx.parcelize.Parcelize

/**
 * @param items - List of users who replied to situational stories
 */
@Parcelize
data class StoriesSituationalRepliedUsersDto(
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("items")
    val items: List<UserId>? = null
) : Parcelable
