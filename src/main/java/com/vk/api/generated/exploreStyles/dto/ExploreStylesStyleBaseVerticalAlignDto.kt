/*
 * Lists the vertical alignments an image style may take; Gson reads and writes them, and
 * Parcelable carries them between components.
 */
package com.vk.api.generated.exploreStyles.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public enum class ExploreStylesStyleBaseVerticalAlignDto(
    public val `value`: String
) : Parcelable {
    /**
     * Each entry's value repeats its SerializedName text, so either one gives the exact string
     * used in JSON.
     */
    @SerializedName("top")
    TOP("top"),
    @SerializedName("center")
    CENTER("center"),
    @SerializedName("bottom")
    BOTTOM("bottom")
}
