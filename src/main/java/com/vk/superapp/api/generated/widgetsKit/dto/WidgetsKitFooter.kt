/*
 * Gson model of a footer with an optional type, whose only constant is user_stack, and an optional
 * user stack payload.
 */
package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.annotations.SerializedName

data class WidgetsKitFooter(
    @SerializedName("type")
    val type: Type? = null,
    @SerializedName("payload")
    val payload: WidgetsKitUserStackFooterPayload? = null,
) {
    enum class Type(val value: String) {
        @SerializedName("user_stack")
        USER_STACK("user_stack"),
    }
}
