/*
 * Type tag for the single-app payload; Gson maps it to the JSON string single_app.
 */
package com.vk.superapp.api.generated.apps.dto

import com.google.gson.annotations.SerializedName

enum class AppsMiniappsCatalogItemPayloadSingleAppType(val value: String) {
    @SerializedName("single_app")
    SINGLE_APP("single_app");
}
