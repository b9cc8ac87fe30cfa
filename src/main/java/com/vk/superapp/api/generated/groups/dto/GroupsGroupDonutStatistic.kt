package com.vk.superapp.api.generated.groups.dto

import com.google.gson.annotations.SerializedName
import com.vk.superapp.api.generated.base.dto.BaseLinkButtonAction

/**
 * VK DonutStatistic
 *
 * @param description - Statistic description text
 * @param icon - Icon description
 * @param showFriends - Show friends who are also donuts
 */
data class GroupsGroupDonutStatistic (
    @SerializedName("description")
    val description: String,
    @SerializedName("icon")
    val icon: GroupsGroupDonutStatisticIcon,
    @SerializedName("show_friends")
    val showFriends: Boolean? = null,
    @SerializedName("action")
    val action: BaseLinkButtonAction? = null,
    @SerializedName("track_code")
    val trackCode: String? = null
)
