/*
 * Describes the right side of an informer root style row as four optional parts that Gson fills
 * from JSON keys.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Fields default to null, so omitted keys still parse; Parcelize generates the code that writes
 * and reads the Parcel.
 */
@Parcelize
public data class SuperAppUniversalWidgetTypeInformerRootStyleRowRightDto(
    @SerializedName("icon")
    public val icon: SuperAppUniversalWidgetIconStyleDto? = null,
    @SerializedName("counter")
    public val counter: SuperAppUniversalWidgetTypeInformerRootStyleRowRightCounterDto? = null,
    @SerializedName("button")
    public val button: SuperAppUniversalWidgetButtonStyleDto? = null,
    @SerializedName("image_stack")
    public val imageStack: SuperAppUniversalWidgetImageStackStyleDto? = null,
) : Parcelable
