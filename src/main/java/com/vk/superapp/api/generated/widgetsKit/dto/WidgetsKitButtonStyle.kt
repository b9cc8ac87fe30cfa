/*
 * Gson model wrapping an optional button style type, null by default.
 */
package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.annotations.SerializedName

data class WidgetsKitButtonStyle(
    @SerializedName("type")
    val type: WidgetsKitButtonStyleType? = null,
)
