/*
 * Gson-mapped pair of optional preloading settings, one for app start and one for the neighbouring
 * tab.
 */
package com.vk.api.generated.newsfeed.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code; either nullable setting may be absent.
 */
@Parcelize
data class NewsfeedFeedPreloadingConfigDto(
    @SerializedName("on_app_start")
    val onAppStart: NewsfeedFeedPreloadingTypeConfigDto? = null,
    @SerializedName("on_neighbour_tab")
    val onNeighbourTab: NewsfeedFeedPreloadingTypeConfigDto? = null,
) : Parcelable
