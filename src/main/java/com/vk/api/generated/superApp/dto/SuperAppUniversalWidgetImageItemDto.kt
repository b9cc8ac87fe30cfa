/*
 * Carries one widget image's height, width and URL as parsed from JSON by Gson, and can be passed
 * between Android components as a Parcelable.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
public data class SuperAppUniversalWidgetImageItemDto(
    @SerializedName("height")
    public val height: Int,
    @SerializedName("width")
    public val width: Int,
    @SerializedName("url")
    public val url: String
) : Parcelable
