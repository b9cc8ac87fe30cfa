/*
 * Lists the font weights, each read and written by Gson as the same lowercase string that it also
 * keeps in value.
 */
package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.annotations.SerializedName

/**
 * Вес шрифта
 *
 * @property value - light
regular
medium
 */
public enum class WidgetsKitWeight(
    public val `value`: String,
) {
    @SerializedName("light")
    LIGHT("light"),
    @SerializedName("regular")
    REGULAR("regular"),
    @SerializedName("medium")
    MEDIUM("medium"),
}
