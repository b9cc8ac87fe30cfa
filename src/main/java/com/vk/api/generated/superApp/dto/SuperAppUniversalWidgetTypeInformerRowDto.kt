/*
 * Models one informer widget row as optional left, middle and right sections plus an action, read
 * by Gson from matching JSON keys.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Any absent key leaves its field null; Parcelize lets the row be written to a Parcel.
 */
@Parcelize
public data class SuperAppUniversalWidgetTypeInformerRowDto(
    @SerializedName("left")
    public val left: SuperAppUniversalWidgetTypeInformerRowLeftDto? = null,
    @SerializedName("middle")
    public val middle: SuperAppUniversalWidgetTypeInformerRowMiddleDto? = null,
    @SerializedName("right")
    public val right: SuperAppUniversalWidgetTypeInformerRowRightDto? = null,
    @SerializedName("action")
    public val action: SuperAppUniversalWidgetActionDto? = null,
) : Parcelable
