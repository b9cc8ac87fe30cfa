/*
 * Holds an animation block's url and an optional repeat count, named by Gson JSON keys and passed
 * between Android components as a Parcelable.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public data class SuperAppUniversalWidgetAnimationBlockDto(
    @SerializedName("url")
    public val url: String,
    @SerializedName("repeat_count")
    public val repeatCount: Int? = null
) : Parcelable
