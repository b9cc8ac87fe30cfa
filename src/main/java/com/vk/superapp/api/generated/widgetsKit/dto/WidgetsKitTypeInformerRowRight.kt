/*
 * Gson model for an informer row's right part, a type tag with an optional button payload.
 */
package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.annotations.SerializedName

data class WidgetsKitTypeInformerRowRight (
    @SerializedName("type")
    val type: Type,
    @SerializedName("payload")
    val payload: WidgetsKitButton? = null
) {
    /**
     * Values: BUTTON
     */
    enum class Type(val value: String) {
        /**
         * Only the JSON string "button" maps to this constant.
         */
        @SerializedName("button")
        BUTTON("button"),

    }
}
