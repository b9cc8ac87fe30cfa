/*
 * Describes one carousel item with a required button, description and title plus an optional image
 * list, mapped from JSON by Gson and made parcelable by Parcelize.
 */
package com.vk.api.generated.discover.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseImageDto

import kotlinx.parcelize.Parcelize

/**
 * When the "images" key is absent, images stays null rather than becoming an empty list.
 */
@Parcelize
public data class DiscoverCarouselItemDto(
    @SerializedName("button")
    public val button: DiscoverCarouselButtonDto,
    @SerializedName("description")
    public val description: DiscoverCarouselItemDescriptionDto,
    @SerializedName("title")
    public val title: String,
    @SerializedName("images")
    public val images: List<BaseImageDto>? = null,
) : Parcelable
