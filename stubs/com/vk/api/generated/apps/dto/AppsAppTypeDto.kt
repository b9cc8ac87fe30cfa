// Stand-in for the VK API DTO com.vk.api.generated.apps.dto.AppsAppTypeDto (the maker's generated API model): the kind of a mini app; the API value is `value`.
// Only the two kinds this tree names (mini_app, html5_game) are listed.
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AppsAppTypeDto(val value: String) : Parcelable {
    @SerializedName("mini_app")
    MINI_APP("mini_app"),
    @SerializedName("html5_game")
    HTML5_GAME("html5_game"),
}
