/*
 * Pairs a snackbar icon with its message text; Gson maps the JSON keys, and Parcelize makes it
 * Parcelable.
 */
package com.vk.api.generated.base.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BaseSnackbarDto(
    @SerializedName("icon")
    val icon: BaseSnackbarIconDto,
    @SerializedName("message")
    val message: String,
) : Parcelable
