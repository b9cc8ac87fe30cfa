package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.annotations.SerializedName

/**
* @param icon - Informer icon
* @param counter - Informer notifications counter
* @param button - The button block
*/
data class WidgetsKitTypeInformerRootStyleRowRight(
    @SerializedName("icon")
    val icon: WidgetsKitIconStyle? = null,
    @SerializedName("counter")
    val counter: WidgetsKitTypeInformerRootStyleRowRightCounter? = null,
    @SerializedName("button")
    val button: WidgetsKitButtonStyle? = null
)
