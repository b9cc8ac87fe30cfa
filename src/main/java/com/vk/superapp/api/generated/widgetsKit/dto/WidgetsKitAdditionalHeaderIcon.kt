/*
 * Gson model for a header icon holding one required image block.
 */
package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.annotations.SerializedName

data class WidgetsKitAdditionalHeaderIcon(
    @SerializedName("image")
    val image: WidgetsKitImageBlock,
)
