/*
 * Carries the props of a remote image view, read from snake_case JSON keys via Gson and passed
 * between Android components as a Parcelable; only url is non-null.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AtumVkuiRemoteImageViewPropsDto(
    @SerializedName("url")
    val url: String,
    @SerializedName("ignore_transition")
    val ignoreTransition: Boolean? = null,
    @SerializedName("placeholder")
    val placeholder: AtumVkuiRemoteImageViewPlaceholderDto? = null,
    @SerializedName("description")
    val description: String? = null
) : Parcelable
