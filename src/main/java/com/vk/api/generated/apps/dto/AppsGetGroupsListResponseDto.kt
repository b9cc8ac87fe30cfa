/*
 * Gson fills this groups list response from the JSON keys named in each SerializedName, and
 * Parcelize makes it passable through an Android Parcel.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppsGetGroupsListResponseDto(
    @SerializedName("count")
    val count: Int,
    @SerializedName("count_installed")
    val countInstalled: Int,
    @SerializedName("items")
    val items: List<AppsGetGroupsListItemDto>
) : Parcelable
