/*
 * Gson-mapped horizontal collection block made of a type tag and a required list of items, each a
 * game with an optional footer.
 */
package com.vk.superapp.api.generated.apps.dto

import com.google.gson.annotations.SerializedName

data class AppsMiniappsCatalogItemPayloadGamesListWithFooter(
    @SerializedName("type")
    val type: AppsMiniappsCatalogItemPayloadGamesListWithFooterType,
    @SerializedName("items")
    val items: List<AppsMiniappsCatalogItemPayloadGamesListWithFooterItem>
)
