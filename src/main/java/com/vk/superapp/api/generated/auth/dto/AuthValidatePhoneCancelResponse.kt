/*
 * Holds a cancel reply whose success flag arrives as a nullable Int.
 */
package com.vk.superapp.api.generated.auth.dto

import com.google.gson.annotations.SerializedName

data class AuthValidatePhoneCancelResponse(
    @SerializedName("success")
    val success: Int? = null,
)
