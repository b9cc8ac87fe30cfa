/*
 * Lists the font weights a text style may take, read and written by Gson and Parcelable.
 */
package com.vk.api.generated.exploreStyles.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public enum class ExploreStylesStyleBaseWeightDto(
    public val `value`: String
) : Parcelable {
    /**
     * A weight string in the JSON that matches no entry here makes Gson yield null for the field.
     */
    @SerializedName("light")
    LIGHT("light"),
    @SerializedName("regular")
    REGULAR("regular"),
    @SerializedName("medium")
    MEDIUM("medium")
}
