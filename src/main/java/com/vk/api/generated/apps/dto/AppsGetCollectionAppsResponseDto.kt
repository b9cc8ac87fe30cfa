/*
 * Models an apps collection response, read from JSON by Gson through the @SerializedName keys and
 * made Parcelable by @Parcelize.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.users.dto.UsersUserMinDto
import kotlinx.parcelize.Parcelize

/**
 * count and items have no defaults, so callers must pass them; the other three fields may be null
 * and default to null.
 */
@Parcelize
data class AppsGetCollectionAppsResponseDto(
    @SerializedName("count")
    val count: Int,
    @SerializedName("items")
    val items: List<AppsAppDto>,
    @SerializedName("games_items")
    val gamesItems: List<AppsMiniappsCatalogGameDto>? = null,
    @SerializedName("profiles")
    val profiles: List<UsersUserMinDto>? = null,
    @SerializedName("collection")
    val collection: AppsCollectionItemDto? = null,
) : Parcelable
