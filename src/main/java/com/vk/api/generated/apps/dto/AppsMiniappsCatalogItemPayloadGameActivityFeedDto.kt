/*
 * Holds a game activity feed payload that Gson reads from the JSON keys app_id, items, banner and
 * friends_count, and that can be passed between Android components as a Parcelable.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.exploreWidgets.dto.ExploreWidgetsBaseImageContainerDto
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel write and read code from the constructor; the null defaults for
 * banner and friendsCount apply only to Kotlin constructor calls.
 */
@Parcelize
public data class AppsMiniappsCatalogItemPayloadGameActivityFeedDto(
    @SerializedName("app_id")
    val appId: Int,
    @SerializedName("items")
    val items: List<AppsActivityItemDto>,
    @SerializedName("banner") val banner: ExploreWidgetsBaseImageContainerDto? = null,
    @SerializedName("friends_count") val friendsCount: Int? = null
) : Parcelable
