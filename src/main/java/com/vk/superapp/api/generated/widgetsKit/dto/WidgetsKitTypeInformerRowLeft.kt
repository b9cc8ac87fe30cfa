/*
 * Gson model for an informer row's left part, where a type tag names the payload kind, with an
 * optional icon and badge.
 */
package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.annotations.SerializedName

data class WidgetsKitTypeInformerRowLeft(
    @SerializedName("type")
    val type: Type,
    @SerializedName("payload")
    val payload: WidgetsKitIcon? = null,
    @SerializedName("badge")
    val badge: WidgetsKitBaseBadge? = null
) {
    /**
     * Values: ICON
     */
    enum class Type(val value: String) {
        /**
         * Gson maps the JSON string "icon" to this constant, and value repeats that string.
         */
        @SerializedName("icon")
        ICON("icon"),

    }
}
