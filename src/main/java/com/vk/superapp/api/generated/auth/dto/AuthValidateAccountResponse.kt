/*
 * Carries an account validation result as nullable flags describing the login and profile, plus a
 * flow name and sid, read by Gson from snake_case JSON.
 */
package com.vk.superapp.api.generated.auth.dto

import com.google.gson.annotations.SerializedName

data class AuthValidateAccountResponse(
    @SerializedName("is_phone")
    val isPhone: Boolean? = null,
    @SerializedName("is_email")
    val isEmail: Boolean? = null,
    @SerializedName("profile_exist")
    val profileExist: Boolean? = null,
    @SerializedName("is_validation_passed")
    val isValidationPassed: Boolean? = null,
    @SerializedName("has_2fa")
    val has2fa: Boolean? = null,
    @SerializedName("has_phone")
    val hasPhone: Boolean? = null,
    @SerializedName("has_phone_login")
    val hasPhoneLogin: Boolean? = null,
    @SerializedName("several_accounts")
    val severalAccounts: Boolean? = null,
    @SerializedName("flow_name")
    val flowName: String? = null,
    @SerializedName("sid")
    val sid: String? = null
)
