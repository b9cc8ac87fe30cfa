/*
 * Wraps the single URL of a market link attachment for Gson and parceling.
 */
package com.vk.api.generated.wall.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WallWallpostAttachmentMarketLinkDto(
    @SerializedName("url")
    val url: String,
) : Parcelable
