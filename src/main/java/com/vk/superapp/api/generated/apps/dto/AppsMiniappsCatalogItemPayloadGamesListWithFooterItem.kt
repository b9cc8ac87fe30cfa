/*
 * One entry of the footer list, with a required game and an optional user-stack footer that stays
 * null when the server omits it.
 */
package com.vk.superapp.api.generated.apps.dto

import com.google.gson.annotations.SerializedName

data class AppsMiniappsCatalogItemPayloadGamesListWithFooterItem(
    @SerializedName("payload")
    val payload: AppsMiniappsCatalogGame,
    @SerializedName("footer")
    val footer: AppsMiniappsCatalogItemPayloadGamesUserStack? = null
)
