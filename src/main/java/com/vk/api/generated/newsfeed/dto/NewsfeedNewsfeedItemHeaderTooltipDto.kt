/*
 * Holds a header tooltip's plain text, null when the JSON omits it; Parcelable for Android
 * transfer.
 */
package com.vk.api.generated.newsfeed.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public data class NewsfeedNewsfeedItemHeaderTooltipDto(
    @SerializedName("text")
    val text: String? = null,
) : Parcelable
