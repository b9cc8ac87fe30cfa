/*
 * Holds a recents response, a count plus hint app items, filled by Gson and parcelable on Android.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppsGetRecentsResponseDto(
    @SerializedName("count")
    val count: Int,
    @SerializedName("items")
    val items: List<AppsHintAppItemDto>
) : Parcelable
