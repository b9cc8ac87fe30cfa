/*
 * Optional minimum password length for signup, read by Gson and null when the field is absent.
 */
package com.vk.superapp.api.generated.auth.dto

import com.google.gson.annotations.SerializedName

data class AuthValidateSignupParams(
    @SerializedName("password_min_length")
    val passwordMinLength: Int? = null
)
