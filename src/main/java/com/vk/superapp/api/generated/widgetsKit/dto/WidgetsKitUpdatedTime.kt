/*
 * Gson model holding one required is_show flag.
 */
package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.annotations.SerializedName

data class WidgetsKitUpdatedTime(
    @SerializedName("is_show")
    val isShow: Boolean
)
