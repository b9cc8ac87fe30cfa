/*
 * Pairs a text string with an ordered list of image blocks, read by Gson from the "text" and
 * "items" keys and made Parcelable by @Parcelize.
 */
package com.vk.api.generated.superAppShowcase.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.superApp.dto.SuperAppUniversalWidgetImageBlockDto
import kotlinx.parcelize.Parcelize

@Parcelize
public data class SuperAppShowcaseSectionPosterUserStackDto(
    @SerializedName("text")
    public val text: String,
    @SerializedName("items")
    public val items: List<SuperAppUniversalWidgetImageBlockDto>
) : Parcelable
