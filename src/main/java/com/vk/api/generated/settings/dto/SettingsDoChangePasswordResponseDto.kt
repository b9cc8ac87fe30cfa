/*
 * Carries a password-change response with an optional exchange token and login, filled by Gson
 * from JSON keys.
 */
package com.vk.api.generated.settings.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both fields default to null, so either may be missing and callers must check before use.
 */
@Parcelize
data class SettingsDoChangePasswordResponseDto(
    @SerializedName("exchange_token") val exchangeToken: String? = null,
    @SerializedName("login") val login: String? = null,
) : Parcelable
