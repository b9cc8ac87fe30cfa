/*
 * Gson models for an info block: its feature, text, action button and optional styling.
 */
package com.selmetec.youla.infoblock.impl.internal.data

import com.google.gson.annotations.SerializedName

internal const val ICON_VK = "vk"

/**
 * Feature, content and action are declared non-null, while title and style may be missing.
 */
class InfoBlockDto(
    @SerializedName("feature") val feature: String,
    @SerializedName("title") val title: String?,
    @SerializedName("content") val content: String,
    @SerializedName("action") val action: ActionDto,
    @SerializedName("style") val style: StyleDto?
) {
    /**
     * The button's icon may be absent, but it always has text and a url to open.
     */
    class ActionDto(
        @SerializedName("icon") val icon: String?,
        @SerializedName("text") val text: String,
        @SerializedName("url") val url: String
    )

    /**
     * Every styling field is nullable, so colors, gradient ends and the icon may each be missing.
     */
    class StyleDto(
        @SerializedName("icon_url") val iconUrl: String?,
        @SerializedName("background_color") val backgroundColor: String?,
        @SerializedName("gradient_start") val gradientStart: String?,
        @SerializedName("gradient_end") val gradientEnd: String?
    )
}
