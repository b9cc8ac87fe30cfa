/*
 * Gson model of a button whose action is required, while title, icon and style are optional and
 * default to null.
 */
package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.annotations.SerializedName

data class WidgetsKitButton(
    @SerializedName("action")
    val action: WidgetsKitAction,
    @SerializedName("title")
    val title: WidgetsKitTextBlock? = null,
    @SerializedName("icon")
    val icon: WidgetsKitIcon? = null,
    @SerializedName("style")
    val style: WidgetsKitButtonStyle? = null,
)
