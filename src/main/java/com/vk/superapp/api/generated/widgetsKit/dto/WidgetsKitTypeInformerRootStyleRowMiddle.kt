package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.annotations.SerializedName

/**
* @param title - Informer title
* @param subtitle - Informer subtitle
* @param secondSubtitle - Second subtitle of Informer
* @param button - The button block
* @param buttons - Array of buttons
* @param verticalAlign - The parameter that sets the vertical alignment.
*/
data class WidgetsKitTypeInformerRootStyleRowMiddle(
    @SerializedName("title")
    val title: WidgetsKitTextStyle,
    @SerializedName("subtitle")
    val subtitle: WidgetsKitTextStyle? = null,
    @SerializedName("second_subtitle")
    val secondSubtitle: WidgetsKitTextStyle? = null,
    @SerializedName("button")
    val button: WidgetsKitButtonStyle? = null,
    @SerializedName("buttons")
    val buttons: kotlin.collections.List<WidgetsKitButtonStyle>? = null,
    /**
    * The parameter that sets the vertical alignment.
    */
    @SerializedName("vertical_align")
    val verticalAlign: WidgetsKitVerticalAlign? = null
)
