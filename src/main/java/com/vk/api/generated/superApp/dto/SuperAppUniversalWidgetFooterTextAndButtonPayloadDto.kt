/*
 * Footer payload pairing a text block with a button; Gson fills it from JSON and it travels as a
 * Parcelable.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuperAppUniversalWidgetFooterTextAndButtonPayloadDto(
    @SerializedName("text")
    val text: SuperAppUniversalWidgetTextBlockDto? = null,
    @SerializedName("button")
    val button: SuperAppUniversalWidgetButtonDto? = null,
) : Parcelable
