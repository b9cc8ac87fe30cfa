/*
 * Holds call-reset settings as Gson reads them from JSON: the code length, a phone template and a
 * waiting time in milliseconds.
 */
package com.vk.superapp.api.generated.auth.dto

import com.google.gson.annotations.SerializedName

data class AuthValidatePhoneCallresetInfo(
    @SerializedName("code_length")
    val codeLength: Int? = null,
    @SerializedName("phone_template")
    val phoneTemplate: String? = null,
    @SerializedName("waiting_time_ms")
    val waitingTimeMs: Int? = null,
)
