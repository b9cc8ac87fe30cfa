/*
 * Pairs one catalog game from the payload key with the user stack footer from the footer key, and
 * both are required constructor values.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code for both nested objects.
 */
@Parcelize
public data class AppsMiniappsCatalogItemPayloadGamesListWithFooterItemDto(
    @SerializedName("footer")
    val footer: AppsMiniappsCatalogItemPayloadGamesUserStackDto,
    @SerializedName("payload")
    val payload: AppsMiniappsCatalogGameDto
) : Parcelable
