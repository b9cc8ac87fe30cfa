/*
 * Holds allowed and excluded category strings for a privacy setting value, with either list
 * defaulting to null when not passed.
 */
package com.vk.api.generated.account.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountPrivacySettingValueListCategoriesDto(
    @SerializedName("allowed")
    val allowed: List<String>? = null,
    @SerializedName("excluded")
    val excluded: List<String>? = null
) : Parcelable
