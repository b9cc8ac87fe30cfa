/*
 * Gson data model for one informer row, split into optional left, middle and right parts plus an
 * optional action; any of them may be absent.
 */
package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.annotations.SerializedName

data class WidgetsKitTypeInformerRow(
    @SerializedName("left")
    val left: WidgetsKitTypeInformerRowLeft? = null,
    @SerializedName("middle")
    val middle: WidgetsKitTypeInformerRowMiddle? = null,
    @SerializedName("right")
    val right: WidgetsKitTypeInformerRowRight? = null,
    @SerializedName("action")
    val action: WidgetsKitAction? = null
)
