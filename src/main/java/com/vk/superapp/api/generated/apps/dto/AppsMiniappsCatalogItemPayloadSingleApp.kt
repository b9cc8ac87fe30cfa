/*
 * Gson maps a payload for a single catalog app onto this class, marked by the single_app type tag.
 */
package com.vk.superapp.api.generated.apps.dto

import com.google.gson.annotations.SerializedName

data class AppsMiniappsCatalogItemPayloadSingleApp(
    @SerializedName("type")
    val type: AppsMiniappsCatalogItemPayloadSingleAppType,
    @SerializedName("app")
    val app: AppsMiniappsCatalogApp
)
