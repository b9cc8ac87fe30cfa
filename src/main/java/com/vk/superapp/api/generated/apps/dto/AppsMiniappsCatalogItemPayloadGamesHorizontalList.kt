/*
 * Gson-mapped horizontal list of catalog games whose type tag is the nested Type enum, so callers
 * refer to it as HorizontalList.Type.
 */
package com.vk.superapp.api.generated.apps.dto

import com.google.gson.annotations.SerializedName

data class AppsMiniappsCatalogItemPayloadGamesHorizontalList(
    @SerializedName("type")
    val type: AppsMiniappsCatalogItemPayloadGamesHorizontalList.Type,
    @SerializedName("items")
    val items: List<AppsMiniappsCatalogGame>
) {
    enum class Type(
        val value: String
    ) {
        /**
         * Gson matches the incoming JSON string against this annotation, not against the constant
         * name.
         */
        @SerializedName("games_horizontal_list")
        GAMES_HORIZONTAL_LIST("games_horizontal_list")
    }
}
