/*
 * Carries a navigation action's title and request URL, parsed from JSON by Gson and made
 * Parcelable through Parcelize.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AtumNavigationActionParametersDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("request_url")
    val requestUrl: String,
) : Parcelable
