/*
 * Holds one widget text value with an optional style. When the style key is absent, style stays
 * null and the text is unstyled.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuperAppUniversalWidgetTextBlockDto(
    @SerializedName("value")
    val value: String,
    @SerializedName("style")
    val style: SuperAppUniversalWidgetTextStyleDto? = null
) : Parcelable
