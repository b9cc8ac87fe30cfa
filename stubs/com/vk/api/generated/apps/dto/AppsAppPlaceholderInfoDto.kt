// Stand-in for the VK API DTO com.vk.api.generated.apps.dto.AppsAppPlaceholderInfoDto (the maker's generated API model): the placeholder shown instead of an unavailable app.
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppsAppPlaceholderInfoDto(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("reason")
    val reason: String? = null,
) : Parcelable
