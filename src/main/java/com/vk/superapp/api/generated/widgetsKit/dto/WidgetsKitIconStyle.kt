/*
 * Gson model of icon styling with an optional color token and an optional vertical alignment, both
 * null by default.
 */
package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.annotations.SerializedName

data class WidgetsKitIconStyle(
    @SerializedName("color")
    val color: WidgetsKitColor? = null,
    @SerializedName("vertical_align")
    val verticalAlign: WidgetsKitVerticalAlign? = null,
)
