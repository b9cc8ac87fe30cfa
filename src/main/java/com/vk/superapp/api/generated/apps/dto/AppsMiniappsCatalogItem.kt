/*
 * Describes one catalog item: a required id and payload plus an optional trackcode, header and
 * footer, each filled by Gson from its @SerializedName key.
 */
package com.vk.superapp.api.generated.apps.dto

import com.google.gson.annotations.SerializedName
import com.vk.superapp.api.generated.exploreWidgets.dto.ExploreWidgetsBaseFooter

data class AppsMiniappsCatalogItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("payload")
    val payload: AppsMiniappsCatalogItemPayload,
    @SerializedName("trackcode")
    val trackcode: String? = null,
    @SerializedName("header")
    val header: AppsMiniappsCatalogItemHeader? = null,
    @SerializedName("footer")
    val footer: ExploreWidgetsBaseFooter? = null,
)
