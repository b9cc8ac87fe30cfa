/*
 * Carries a leaderboard response, with its count, the leaderboard entries and the user profiles;
 * user_result is nullable and may be absent, so callers must handle null.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.users.dto.UsersUserDto
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppsGetLeaderboardByAppResponseDto(
    @SerializedName("count")
    val count: Int,
    @SerializedName("items")
    val items: List<AppsLeaderboardDto>,
    @SerializedName("profiles")
    val profiles: List<UsersUserDto>,
    @SerializedName("user_result")
    val userResult: String? = null
) : Parcelable
