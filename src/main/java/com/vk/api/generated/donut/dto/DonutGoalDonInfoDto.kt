/*
 * Carries a goal's title and description as two strings, read by Gson and Parcelable.
 */
package com.vk.api.generated.donut.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DonutGoalDonInfoDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String
) : Parcelable
