/*
 * Pairs a required integer id with an optional title, read from JSON by Gson and parcelable on
 * Android.
 */
package com.vk.api.generated.account.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountHomeItemDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String? = null,
) : Parcelable
