/*
 * Enumerates four text alignments, each carrying its numeric code in value.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AtumVkuiTextAlignmentDto(val value: Int) : Parcelable {
    /**
     * Gson maps the serialized name "0" to LEFT; each name matches its constant's value.
     */
    @SerializedName("0")
    LEFT(0),

    @SerializedName("1")
    RIGHT(1),

    @SerializedName("2")
    CENTER(2),

    @SerializedName("3")
    NATURAL(3),
}
