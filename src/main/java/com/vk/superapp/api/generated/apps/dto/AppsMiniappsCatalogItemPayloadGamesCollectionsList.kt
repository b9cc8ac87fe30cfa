/*
 * Gson-mapped catalog block that pairs a type tag with an optional list of game collections, which
 * stays null when that key is absent.
 */
package com.vk.superapp.api.generated.apps.dto

import com.google.gson.annotations.SerializedName

data class AppsMiniappsCatalogItemPayloadGamesCollectionsList(
    @SerializedName("type")
    val type: AppsMiniappsCatalogItemPayloadGamesCollectionsListType,
    @SerializedName("collections")
    val collections: List<AppsGamesCatalogCollection>? = null
)
