/*
 * Vertical alignment choices that Gson reads and writes as the strings top, center and bottom.
 */
package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.annotations.SerializedName

/**
 * Values: TOP,CENTER,BOTTOM
 */
enum class WidgetsKitVerticalAlign(val value: String) {
    /**
     * value holds the same lowercase string as the SerializedName, for code that needs the JSON
     * form.
     */
    @SerializedName("top")
    TOP("top"),

    @SerializedName("center")
    CENTER("center"),

    @SerializedName("bottom")
    BOTTOM("bottom"),

}
