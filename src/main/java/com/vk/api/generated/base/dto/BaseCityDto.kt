/*
 * Pairs a numeric city id with its title, both required, for Gson parsing and Parcel transfer.
 */
package com.vk.api.generated.base.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BaseCityDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
) : Parcelable
