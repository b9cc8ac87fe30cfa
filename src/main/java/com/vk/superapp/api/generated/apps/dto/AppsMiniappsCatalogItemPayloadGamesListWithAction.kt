/*
 * Gson-mapped catalog block that carries a type tag and a single optional game under the payload
 * key.
 */
package com.vk.superapp.api.generated.apps.dto

import com.google.gson.annotations.SerializedName

data class AppsMiniappsCatalogItemPayloadGamesListWithAction(
    @SerializedName("type")
    val type: AppsMiniappsCatalogItemPayloadGamesListWithActionType,
    @SerializedName("payload")
    val payload: AppsMiniappsCatalogGame? = null
)
