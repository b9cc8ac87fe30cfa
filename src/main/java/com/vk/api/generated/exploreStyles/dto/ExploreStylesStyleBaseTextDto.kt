/*
 * Holds a text style read from JSON, with color and weight both optional, so a key missing from
 * the JSON leaves that field null.
 */
package com.vk.api.generated.exploreStyles.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public data class ExploreStylesStyleBaseTextDto(
    @SerializedName("color")
    public val color: ExploreStylesStyleBaseColorDto? = null,
    @SerializedName("weight")
    public val weight: ExploreStylesStyleBaseWeightDto? = null
) : Parcelable
