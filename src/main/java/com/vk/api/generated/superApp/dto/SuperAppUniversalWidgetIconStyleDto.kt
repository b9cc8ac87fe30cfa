/*
 * Optional styling for a widget icon, its color and vertical alignment, both nullable and read
 * from "color" and "vertical_align".
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuperAppUniversalWidgetIconStyleDto(
    @SerializedName("color")
    val color: SuperAppUniversalWidgetColorDto? = null,
    @SerializedName("vertical_align")
    val verticalAlign: SuperAppUniversalWidgetVerticalAlignDto? = null,
) : Parcelable
