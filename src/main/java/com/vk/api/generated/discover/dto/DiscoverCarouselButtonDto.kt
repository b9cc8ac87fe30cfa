/*
 * Pairs a required title and action with an optional style; Gson reads it from JSON, and Parcelize
 * lets it pass through Android bundles.
 */
package com.vk.api.generated.discover.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DiscoverCarouselButtonDto(
    @SerializedName("action")
    val action: DiscoverCarouselButtonActionDto,
    @SerializedName("title")
    val title: String,
    @SerializedName("style")
    val style: DiscoverCarouselButtonTypeDto? = null
) : Parcelable
