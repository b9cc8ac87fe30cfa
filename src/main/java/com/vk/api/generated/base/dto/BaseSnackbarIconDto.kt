/*
 * Describes a snackbar icon by a required type and color, mapped from JSON by Gson and parcelable.
 */
package com.vk.api.generated.base.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BaseSnackbarIconDto(
    @SerializedName("type")
    val type: BaseSnackbarIconTypeDto,
    @SerializedName("color")
    val color: BaseSnackbarIconColorDto,
) : Parcelable
