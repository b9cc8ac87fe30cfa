/*
 * Parcelable record of a carousel button action: a required type plus optional context, target and
 * URL, each bound to its same-named JSON key.
 */
package com.vk.api.generated.discover.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only type has no default value, so Kotlin callers must always supply it.
 */
@Parcelize
data class DiscoverCarouselButtonActionDto(
    @SerializedName("type")
    val type: DiscoverCarouselButtonActionTypeDto,
    @SerializedName("context")
    val context: DiscoverCarouselButtonContextDto? = null,
    @SerializedName("target")
    val target: DiscoverCarouselButtonActionTargetDto? = null,
    @SerializedName("url")
    val url: String? = null
) : Parcelable
