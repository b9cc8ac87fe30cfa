/*
 * Gson model of an icon built from a required list of image items, with an optional style and
 * action.
 */
package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.annotations.SerializedName

data class WidgetsKitIcon(
    @SerializedName("items")
    val items: List<WidgetsKitImageItem>,
    @SerializedName("style")
    val style: WidgetsKitIconStyle? = null,
    @SerializedName("action")
    val action: WidgetsKitAction? = null,
)
