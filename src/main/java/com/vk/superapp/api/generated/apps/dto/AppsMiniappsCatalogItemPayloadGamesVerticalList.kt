/*
 * Gson maps a catalog payload tagged games_vertical_list onto this class, keeping its games in the
 * same order as the JSON array.
 */
package com.vk.superapp.api.generated.apps.dto

import com.google.gson.annotations.SerializedName

data class AppsMiniappsCatalogItemPayloadGamesVerticalList(
    @SerializedName("type")
    val type: Type,
    @SerializedName("items")
    val items: List<AppsMiniappsCatalogGame>
) {
    enum class Type(val value: String) {
        /**
         * Gson reads and writes this constant by the annotated string, not by its Kotlin name.
         */
        @SerializedName("games_vertical_list")
        GAMES_VERTICAL_LIST("games_vertical_list");
    }
}
