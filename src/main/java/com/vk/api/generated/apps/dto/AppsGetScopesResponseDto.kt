/*
 * Carries a count and a list of app scopes, mapped from JSON by Gson and passable as a Parcelable.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppsGetScopesResponseDto(
    @SerializedName("count")
    val count: Int,
    @SerializedName("items")
    val items: List<AppsScopeDto>,
) : Parcelable
