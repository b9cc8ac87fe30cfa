/*
 * Lists the shapes an image stack may take, square or circle, as read from JSON by Gson.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
public enum class SuperAppUniversalWidgetImageStackStyleShapeDto(
    public val `value`: String
) : Parcelable {
    @SerializedName("square")
    SQUARE("square"),
    @SerializedName("circle")
    CIRCLE("circle")
}
