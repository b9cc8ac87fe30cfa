/*
 * Holds a check reply in which status is the only non-nullable field, while sid and phone default
 * to null.
 */
package com.vk.superapp.api.generated.auth.dto

import com.google.gson.annotations.SerializedName

data class AuthValidatePhoneCheckResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("sid")
    val sid: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
)
