/*
 * Holds a phone validation reply as read by Gson, which fills each field from the snake_case JSON
 * key named in its SerializedName annotation.
 */
package com.vk.superapp.api.generated.auth.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null when its key is absent.
 */
data class AuthValidatePhone(
    @SerializedName("sid")
    val sid: String? = null,
    @SerializedName("skipped")
    val skipped: Int? = null,
    @SerializedName("has_2fa")
    val has2fa: Boolean? = null,
    @SerializedName("signup_restricted_subject")
    val signupRestrictedSubject: String? = null,
    @SerializedName("libverify_support")
    val libverifySupport: Boolean? = null,
    @SerializedName("external_id")
    val externalId: String? = null,
)
