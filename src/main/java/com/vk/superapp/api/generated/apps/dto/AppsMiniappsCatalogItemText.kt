/*
 * Catalog text with its string value and an optional list of color strings, which is null when the
 * JSON leaves colors out.
 */
package com.vk.superapp.api.generated.apps.dto

import com.google.gson.annotations.SerializedName

data class AppsMiniappsCatalogItemText(
    @SerializedName("value")
    val value: String,
    @SerializedName("colors")
    val colors: List<String>? = null
)
