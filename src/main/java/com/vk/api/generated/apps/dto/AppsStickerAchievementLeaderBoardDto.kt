/*
 * Holds one leaderboard row: a user with their place and opened count, each read by Gson from a
 * snake_case JSON key, with the Parcelable code generated by @Parcelize.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.users.dto.UsersUserFullDto
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppsStickerAchievementLeaderBoardDto(
    @SerializedName("opened_count")
    val openedCount: Int,
    @SerializedName("place")
    val place: Int,
    @SerializedName("user")
    val user: UsersUserFullDto
) : Parcelable
