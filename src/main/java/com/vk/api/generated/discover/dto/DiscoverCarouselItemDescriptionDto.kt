/*
 * Holds a carousel item's description, optional text plus a type, which Gson fills from the JSON
 * keys "text" and "type" and Parcelize makes parcelable.
 */
package com.vk.api.generated.discover.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
public data class DiscoverCarouselItemDescriptionDto(
    @SerializedName("text")
    public val text: String? = null,
    @SerializedName("type")
    public val type: DiscoverCarouselItemDescriptionTypeDto? = null,
) : Parcelable
