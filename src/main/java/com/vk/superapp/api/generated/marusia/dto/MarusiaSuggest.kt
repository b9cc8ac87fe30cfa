/*
 * Gson-mapped suggestion with required text and payload, while id, callback data and type are
 * optional and default to null when built in Kotlin.
 */
package com.vk.superapp.api.generated.marusia.dto

import com.google.gson.annotations.SerializedName

data class MarusiaSuggest(
    @SerializedName("text")
    val text: String,
    @SerializedName("payload")
    val payload: String,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("callback_data")
    val callbackData: String? = null,
    @SerializedName("type")
    val type: Type? = null
) {
    enum class Type(val value: String) {
        /**
         * Gson matches the JSON string through this annotation, and an unknown type string leaves
         * the field null.
         */
        @SerializedName("text_suggest")
        TEXT_SUGGEST("text_suggest"),
    }
}
