/*
 * Lists the button styles; each constant keeps in value the same wire string that Gson matches
 * through its SerializedName.
 */
package com.vk.api.generated.discover.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson yields null for a style string matching no constant, which the nullable style field
 * accepts.
 */
@Parcelize
enum class DiscoverCarouselButtonTypeDto(
    val value: String
) : Parcelable {
    @SerializedName("outline")
    OUTLINE("outline"),

    @SerializedName("tertiary")
    TERTIARY("tertiary"),
}
