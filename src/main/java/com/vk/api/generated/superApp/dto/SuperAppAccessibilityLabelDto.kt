/*
 * Holds one accessibility label: its text under the value key and its language under lang, both
 * declared non-null.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuperAppAccessibilityLabelDto(
    @SerializedName("value")
    val `value`: String,
    @SerializedName("lang")
    val lang: String,
) : Parcelable
