/*
 * Holds a catalog list payload: a type value read from the type key and its entries read from the
 * items key, parcelable for passing between Android components.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public data class AppsMiniappsCatalogItemPayloadListDto(
    @SerializedName("type")
    val type: AppsMiniappsCatalogItemPayloadListTypeDto,
    @SerializedName("items")
    val items: List<AppsMiniappsCatalogItemPayloadListItemDto>
) : Parcelable
