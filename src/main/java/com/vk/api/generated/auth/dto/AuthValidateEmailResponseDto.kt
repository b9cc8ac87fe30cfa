/*
 * Carries the JSON reply of an email validation call, mapped field by field through Gson and
 * parcelable between Android components.
 */
package com.vk.api.generated.auth.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthValidateEmailResponseDto(
    @SerializedName("sid")
    val sid: String,
    @SerializedName("code_length")
    val codeLength: Int? = null,
    @SerializedName("timeout")
    val timeout: Int? = null
) : Parcelable
