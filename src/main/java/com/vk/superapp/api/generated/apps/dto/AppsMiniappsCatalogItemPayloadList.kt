/*
 * Gson maps a catalog payload holding category entries onto this class; its type field accepts
 * only the categories_vertical_list tag.
 */
package com.vk.superapp.api.generated.apps.dto

import com.google.gson.annotations.SerializedName

data class AppsMiniappsCatalogItemPayloadList(
    @SerializedName("type")
    val type: AppsMiniappsCatalogItemPayloadListType,
    @SerializedName("items")
    val items: List<AppsMiniappsCatalogItemPayloadListItem>
)
