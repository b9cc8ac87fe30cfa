/*
 * Holds image view properties mapped from JSON keys by Gson; only image lacks a default, so it
 * must always be supplied.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code for all four constructor properties.
 */
@Parcelize
data class AtumVkuiImageViewPropsDto(
    @SerializedName("image") val image: AtumVkuiLocalImageDto,
    @SerializedName("tint_color") val tintColor: AtumVkuiColorNameDto? = null,
    @SerializedName("sys_tint_color") val sysTintColor: AtumImageTintDto? = null,
    @SerializedName("description") val description: String? = null,
) : Parcelable
