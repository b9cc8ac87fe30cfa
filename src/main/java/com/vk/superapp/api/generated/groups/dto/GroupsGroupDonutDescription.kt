package com.vk.superapp.api.generated.groups.dto

import com.google.gson.annotations.SerializedName
import com.vk.superapp.api.generated.users.dto.UsersUserDonatedFriend

/**
 * VK DonutDescription
 *
 * @param levels - Subscription levels
 * @param friends - List of friends who are also donuts.
 * @param currentLevel - Current subscription level
 */
data class GroupsGroupDonutDescription (
    @SerializedName("levels")
    val levels: List<GroupsGroupDonutSubscriptionLevel>,
    @SerializedName("friends")
    val friends: List<UsersUserDonatedFriend>? = null,
    @SerializedName("current_level")
    val currentLevel: Int? = null
)
