/*
 * Lists the allowed kinds of icon on the right of a header, each tied to its JSON string for Gson.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Тип иконки справа
 */
@Parcelize
enum class SuperAppUniversalWidgetHeaderRightTypeDto(val value: String) :
    Parcelable {
    /**
     * Each SerializedName matches the constructor argument, so value always gives the same string
     * Gson reads and writes.
     */
    @SerializedName("more")
    MORE("more"),

    @SerializedName("chevron")
    CHEVRON("chevron"),

    @SerializedName("none")
    NONE("none"),
}
