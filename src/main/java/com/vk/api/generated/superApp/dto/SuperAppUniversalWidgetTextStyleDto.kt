/*
 * Holds optional color and weight for widget text, read by Gson from the color and weight keys.
 * Either key may be absent, which leaves that field null.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuperAppUniversalWidgetTextStyleDto(
    @SerializedName("color")
    val color: SuperAppUniversalWidgetColorDto? = null,
    @SerializedName("weight")
    val weight: SuperAppUniversalWidgetWeightDto? = null
) : Parcelable
