/*
 * Holds one game entry of a catalog, mapped from JSON by Gson; only id is declared non-null.
 */
package com.vk.superapp.api.generated.apps.dto

import com.google.gson.annotations.SerializedName

data class AppsMiniappsCatalogGame(
    @SerializedName("id")
    val id: Int,
    @SerializedName("webview_url")
    val webviewUrl: String? = null,
    @SerializedName("uid")
    val uid: String? = null,
)
