/*
 * Holds one image style that Gson reads from JSON: a required image type plus an optional vertical
 * alignment, and it can be passed between Android components as a Parcelable.
 */
package com.vk.api.generated.exploreStyles.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public data class ExploreStylesStyleBaseImageDto(
    @SerializedName("type")
    public val type: ExploreStylesStyleBaseImageTypeDto,
    @SerializedName("vertical_align")
    public val verticalAlign: ExploreStylesStyleBaseVerticalAlignDto? = null
) : Parcelable
