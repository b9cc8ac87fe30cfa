/*
 * Lists the four button style types, and each constant's value matches the JSON name its
 * annotation maps.
 */
package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.annotations.SerializedName

enum class WidgetsKitButtonStyleType(val value: String) {
    @SerializedName("outline")
    OUTLINE("outline"),
    @SerializedName("tertiary")
    TERTIARY("tertiary"),
    @SerializedName("primary")
    PRIMARY("primary"),
    @SerializedName("secondary")
    SECONDARY("secondary"),
}
