/*
 * This is the only type tag for the app-and-action block, and value mirrors the JSON string.
 */
package com.vk.superapp.api.generated.apps.dto

import com.google.gson.annotations.SerializedName

enum class AppsMiniappsCatalogItemPayloadGamesListWithActionType(
    val value: String
) {
    @SerializedName("app_and_action")
    APP_AND_ACTION("app_and_action")
}
