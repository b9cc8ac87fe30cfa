/*
 * Holds one required enabled flag that switches a single preloading case on or off.
 */
package com.vk.api.generated.newsfeed.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewsfeedFeedPreloadingTypeConfigDto(
    @SerializedName("enabled")
    val enabled: Boolean,
) : Parcelable
