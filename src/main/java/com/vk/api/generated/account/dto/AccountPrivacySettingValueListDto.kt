/*
 * Carries optional allowed and excluded lists of Long values, read by Gson from JSON and
 * parcelable between Android components.
 */
package com.vk.api.generated.account.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountPrivacySettingValueListDto(
    @SerializedName("allowed")
    val allowed: List<Long>? = null,
    @SerializedName("excluded")
    val excluded: List<Long>? = null
) : Parcelable
