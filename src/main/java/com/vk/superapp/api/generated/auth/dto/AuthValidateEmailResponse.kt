/*
 * Wraps the single sid that email validation returns, read from the JSON key sid.
 */
package com.vk.superapp.api.generated.auth.dto

import com.google.gson.annotations.SerializedName

data class AuthValidateEmailResponse(
    @SerializedName("sid")
    val sid: String
)
