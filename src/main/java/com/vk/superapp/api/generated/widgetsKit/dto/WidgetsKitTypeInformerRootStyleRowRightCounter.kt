package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.annotations.SerializedName

/**
* @param size - Possible values: regular, large
* @param color - Element color
* @param weight - Text weight
*/
data class WidgetsKitTypeInformerRootStyleRowRightCounter(
    @SerializedName("size")
    val size: Size,
    @SerializedName("color")
    val color: WidgetsKitColor? = null,
    @SerializedName("weight")
    val weight: WidgetsKitWeight? = null
) {
    /**
    * Possible values: regular, large
    *
    * Values: regular,large
    */
    enum class Size(val value: kotlin.String) {
        /**
         * Only "regular" and "large" are accepted here. Gson turns any other string, such as
         * "small", into null despite the non-null size property.
         */
        @SerializedName("regular")
        REGULAR("regular"),
        @SerializedName("large")
        LARGE("large")
    }

}
