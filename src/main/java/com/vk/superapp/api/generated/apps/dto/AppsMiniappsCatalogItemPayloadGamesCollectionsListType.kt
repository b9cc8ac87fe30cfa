/*
 * This is the only type tag for the collections-list block, and value holds the same string that
 * Gson reads.
 */
package com.vk.superapp.api.generated.apps.dto

import com.google.gson.annotations.SerializedName

enum class AppsMiniappsCatalogItemPayloadGamesCollectionsListType(
    val value: String
) {
    @SerializedName("apps_collections_list")
    APPS_COLLECTIONS_LIST("apps_collections_list")
}
