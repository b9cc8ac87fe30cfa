/*
 * Enumerates header title sizes; Gson matches each entry by its numeric serialized name, and value
 * holds that same number as an Int.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Размер заголовка
 */
@Parcelize
enum class AtumVkuiHeaderMiddleSizeDto(
    val value: Int
) : Parcelable {
    /**
     * The serialized name and value must stay equal, because the two map the same entry.
     */
    @SerializedName("0")
    EXTRA_LARGE(0),

    @SerializedName("1")
    LARGE(1),

    @SerializedName("2")
    MEDIUM(2),

    @SerializedName("3")
    SMALL(3)
}
