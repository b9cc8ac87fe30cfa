// Stand-in for the VK API DTO com.vk.api.generated.apps.dto.AppsAppLeaderboardTypeDto (the maker's generated API model): the leaderboard kind of a game; the API value is `value`.
// The values are those the leaderboard screen tells apart (1 shows a level, 0 and 2 show points).
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AppsAppLeaderboardTypeDto(val value: Int) : Parcelable {
    @SerializedName("0")
    NONE(0),
    @SerializedName("1")
    LEVELS(1),
    @SerializedName("2")
    POINTS(2),
}
