/*
 * Carries auth-code login details, mapped from snake_case JSON keys by Gson, with every field
 * nullable and defaulting to null when a key is missing.
 */
package com.vk.api.generated.auth.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from the constructor properties, so new fields are
 * parcelled automatically.
 */
@Parcelize
public data class AuthCodeAuthInfoDto(
    @SerializedName("client_info")
    val clientInfo: AuthCodeAuthClientInfoDto? = null,
    @SerializedName("device_info")
    val deviceInfo: AuthCodeAuthDeviceInfoDto? = null,
    @SerializedName("expires_in")
    val expiresIn: Int? = null,
    @SerializedName("domain")
    val domain: String? = null,
    @SerializedName("flow_type")
    val flowType: Int? = null,
    @SerializedName("auth_id")
    val authId: String? = null
) : Parcelable
