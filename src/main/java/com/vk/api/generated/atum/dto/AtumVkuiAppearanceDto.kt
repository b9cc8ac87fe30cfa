/*
 * Maps appearance codes between Gson JSON, Parcel and enum constants.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AtumVkuiAppearanceDto(val value: Int): Parcelable {
    /**
     * Gson matches the JSON string "0", while value holds the same number as an Int.
     */
    @SerializedName("0")
    ACCENT(0),

    @SerializedName("1")
    NEUTRAL(1),

    @SerializedName("2")
    POSITIVE(2),

    @SerializedName("3")
    NEGATIVE(3),

    @SerializedName("4")
    CONTRAST(4);
}
