/*
 * This is the only type tag accepted for the footer-list block, and value repeats the serialized
 * string.
 */
package com.vk.superapp.api.generated.apps.dto

import com.google.gson.annotations.SerializedName

enum class AppsMiniappsCatalogItemPayloadGamesListWithFooterType(
    val value: String
) {
    @SerializedName("custom_collection_horizontal_list")
    CUSTOM_COLLECTION_HORIZONTAL_LIST("custom_collection_horizontal_list")
}
