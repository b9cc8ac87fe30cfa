/*
 * Holds a place category with its id, title and icon list, read from JSON by Gson and passed
 * around Android as a Parcelable.
 */
package com.vk.api.generated.places.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseImageDto
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlacesCategoryDto(
    @SerializedName("icons")
    val icons: List<BaseImageDto>,
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
) : Parcelable
