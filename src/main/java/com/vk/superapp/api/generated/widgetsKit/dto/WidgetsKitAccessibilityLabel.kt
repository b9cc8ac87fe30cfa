package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.annotations.SerializedName

/**
 * Элемент доступности компонента.
 *
 * @property value Текст метки
 * @property lang Язык, на которм составлена метка
 */
public data class WidgetsKitAccessibilityLabel(
    @SerializedName("value")
    public val `value`: String,
    @SerializedName("lang")
    public val lang: String,
)
