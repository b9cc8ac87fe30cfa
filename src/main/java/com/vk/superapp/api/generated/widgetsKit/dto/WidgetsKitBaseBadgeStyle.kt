/*
 * Gson model holding one required badge alignment, left or right, read from the "align" key.
 */
package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.annotations.SerializedName

data class WidgetsKitBaseBadgeStyle(
    @SerializedName("align")
    val align: Align,
) {
    enum class Align(val value: String) {
        @SerializedName("left")
        LEFT("left"),
        @SerializedName("right")
        RIGHT("right"),
    }
}
