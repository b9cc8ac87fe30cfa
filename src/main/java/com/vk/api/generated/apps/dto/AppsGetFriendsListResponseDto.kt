/*
 * Holds a count and bare user IDs, a lighter Parcelable reply than the one carrying full user
 * records.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.dto.common.id.UserId
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppsGetFriendsListResponseDto(
    @SerializedName("count")
    val count: Int,
    @SerializedName("items")
    val items: List<UserId>,
) : Parcelable
