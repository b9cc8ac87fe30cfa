/*
 * Lists the sizes an image stack may have, small, medium or large; Gson matches each JSON string
 * to a constant through @SerializedName, and value holds that same string.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
public enum class SuperAppUniversalWidgetImageStackStyleSizeDto(
    public val `value`: String
) : Parcelable {
    @SerializedName("small")
    SMALL("small"),
    @SerializedName("medium")
    MEDIUM("medium"),
    @SerializedName("large")
    LARGE("large")
}
