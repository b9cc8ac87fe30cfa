/*
 * Lists four named color tokens for widget kit elements, and each constant stores the same string
 * that Gson reads and writes.
 */
package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.annotations.SerializedName

enum class WidgetsKitColor(val value: String) {
    @SerializedName("accent")
    ACCENT("accent"),
    @SerializedName("icon_tertiary")
    ICON_TERTIARY("icon_tertiary"),
    @SerializedName("text_primary")
    TEXT_PRIMARY("text_primary"),
    @SerializedName("text_secondary")
    TEXT_SECONDARY("text_secondary"),
}
