package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.annotations.SerializedName

/**
* @param size - The size of the Informer image. Allowed: small/medium/large
* @param image - Image
* @param icon - Informer icon
* @param badge - Informer notifications counter
*/
data class WidgetsKitTypeInformerRootStyleRowLeft(
    @SerializedName("size")
    val size: Size,
    @SerializedName("image")
    val image: WidgetsKitImageStyle? = null,
    @SerializedName("icon")
    val icon: WidgetsKitIconStyle? = null,
    @SerializedName("badge")
    val badge: WidgetsKitBaseBadgeStyle? = null
) {
    /**
    * The size of the Informer image. Allowed: small/medium/large
    *
    * Values: small,medium,large
    */
    enum class Size(val value: kotlin.String) {
        /**
         * Gson reads and writes these annotation strings, not the constant names or value, so keep
         * each annotation equal to its value. An unlisted size string deserializes as null.
         */
        @SerializedName("small")
        SMALL("small"),
        @SerializedName("medium")
        MEDIUM("medium"),
        @SerializedName("large")
        LARGE("large")
    }

}
