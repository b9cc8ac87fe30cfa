/*
 * Pairs an image stack's shape and size, each taken from a fixed set of JSON strings, into one
 * Parcelable style object.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
public data class SuperAppUniversalWidgetImageStackStyleDto(
    @SerializedName("shape")
    public val shape: SuperAppUniversalWidgetImageStackStyleShapeDto,
    @SerializedName("size")
    public val size: SuperAppUniversalWidgetImageStackStyleSizeDto
) : Parcelable
