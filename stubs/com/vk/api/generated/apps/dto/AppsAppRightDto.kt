// Stand-in for the VK API DTO com.vk.api.generated.apps.dto.AppsAppRightDto (the maker's generated API model): one right an app asks for.
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppsAppRightDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("header")
    val header: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("mask")
    val mask: Int,
) : Parcelable
