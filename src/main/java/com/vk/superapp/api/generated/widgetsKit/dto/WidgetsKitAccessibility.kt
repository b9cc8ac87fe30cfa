package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.annotations.SerializedName

/**
 * Элемент доступности компонента.
 */
public data class WidgetsKitAccessibility(
    @SerializedName("labels")
    public val labels: List<WidgetsKitAccessibilityLabel>,
    @SerializedName("actions")
    public val actions: List<String>? = null,
)
