/*
 * Describes a widget icon: a list of image items, plus an optional style and action, read from
 * JSON by Gson.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only items lacks a default, so code building this object must supply the list.
 */
@Parcelize
data class SuperAppUniversalWidgetIconDto(
    @SerializedName("items")
    val items: List<SuperAppUniversalWidgetImageItemDto>,
    @SerializedName("style")
    val style: SuperAppUniversalWidgetIconStyleDto? = null,
    @SerializedName("action")
    val action: SuperAppUniversalWidgetActionDto? = null,
) : Parcelable
