/*
 * Gson-mapped, Parcelable result of checking a related user's PIN code.
 */
package com.vk.api.generated.multiaccount.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only hash is optional; a missing hash field leaves it null.
 */
@Parcelize
data class MultiaccountCheckRelatedUserPinCodeResponseDto(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("hash")
    val hash: String? = null
) : Parcelable
