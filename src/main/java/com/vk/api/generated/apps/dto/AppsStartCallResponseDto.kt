/*
 * Holds a single join link, read by Gson from the "join_link" JSON key and passable between
 * Android components as a Parcelable.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppsStartCallResponseDto(
    @SerializedName("join_link")
    val joinLink: String
) : Parcelable
