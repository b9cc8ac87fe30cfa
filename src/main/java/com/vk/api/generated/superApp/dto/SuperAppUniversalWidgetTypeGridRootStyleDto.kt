/*
 * Holds a grid widget's root style: one required size, read by Gson from the "size" key and
 * passable through Android Parcels.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * @param size Widget size
 */
@Parcelize
data class SuperAppUniversalWidgetTypeGridRootStyleDto(
    @SerializedName("size")
    val size: SizeDto
) : Parcelable {
    /**
     * Gson maps the JSON strings "medium" and "large" to these constants, and each constant's
     * value holds the same string.
     */
    @Parcelize
    enum class SizeDto(val value: String) : Parcelable {
        @SerializedName("medium")
        MEDIUM("medium"),
        @SerializedName("large")
        LARGE("large");
    }
}
