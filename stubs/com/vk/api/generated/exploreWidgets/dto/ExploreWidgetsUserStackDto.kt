// Stand-in for the VK API DTO com.vk.api.generated.exploreWidgets.dto.ExploreWidgetsUserStackDto (the maker's generated API model): a caption with a stack of user pictures.
package com.vk.api.generated.exploreWidgets.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExploreWidgetsUserStackDto(
    @SerializedName("description")
    val description: String,
    @SerializedName("items")
    val items: List<ExploreWidgetsUserStackItemDto>,
) : Parcelable
