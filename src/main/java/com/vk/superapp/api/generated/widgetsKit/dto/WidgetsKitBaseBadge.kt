/*
 * Gson model pairing a badge's string value with its type, read from the "type" key.
 */
package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.annotations.SerializedName

data class WidgetsKitBaseBadge(
    @SerializedName("value")
    val value: String,
    @SerializedName("type")
    val type: Type,
) {
    /**
     * Each constant's value repeats the JSON string its annotation maps.
     */
    enum class Type(val value: String) {
        @SerializedName("new")
        NEW("new"),
        @SerializedName("discount")
        DISCOUNT("discount"),
    }
}
