/*
 * Holds the style of one informer row as three optional slots, left, middle and right, read by
 * Gson from JSON keys of the same names and passed between Android components through Parcelize.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public data class SuperAppUniversalWidgetTypeInformerRootStyleRowDto(
    @SerializedName("left")
    public val left: SuperAppUniversalWidgetTypeInformerRootStyleRowLeftDto? = null,
    @SerializedName("middle")
    public val middle: SuperAppUniversalWidgetTypeInformerRootStyleRowMiddleDto? = null,
    @SerializedName("right")
    public val right: SuperAppUniversalWidgetTypeInformerRootStyleRowRightDto? = null,
) : Parcelable
