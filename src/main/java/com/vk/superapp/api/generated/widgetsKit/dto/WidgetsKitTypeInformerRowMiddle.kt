/*
 * Gson model for an informer row's middle part, with a required title plus optional subtitles,
 * avatar images and buttons.
 */
package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.annotations.SerializedName

/**
 * A single button and a buttons list are separate optional fields, and nothing here checks one
 * against the other, so callers must handle either, both or neither.
 */
data class WidgetsKitTypeInformerRowMiddle(
    @SerializedName("title")
    val title: WidgetsKitTextBlock,
    @SerializedName("subtitle")
    val subtitle: WidgetsKitTextBlock? = null,
    @SerializedName("second_subtitle")
    val secondSubtitle: WidgetsKitTextBlock? = null,
    @SerializedName("avatars")
    val avatars: List<WidgetsKitImageBlock>? = null,
    @SerializedName("button")
    val button: WidgetsKitButton? = null,
    @SerializedName("buttons")
    val buttons: List<WidgetsKitButton>? = null
)
