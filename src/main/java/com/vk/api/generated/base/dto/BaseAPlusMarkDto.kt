/*
 * Wraps a single optional URL string from JSON, null when rkn_url is absent.
 */
package com.vk.api.generated.base.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BaseAPlusMarkDto(
    @SerializedName("rkn_url")
    val rknUrl: String? = null,
) : Parcelable
