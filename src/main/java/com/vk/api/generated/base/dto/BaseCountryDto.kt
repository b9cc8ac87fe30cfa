/*
 * Pairs a numeric country id with its title, both required, read by Gson and sent through Parcels.
 */
package com.vk.api.generated.base.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BaseCountryDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
) : Parcelable
