/*
 * Splits a token refresh result into successful tokens and failed entries, each list read from its
 * own JSON key.
 */
package com.vk.api.generated.auth.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthRefreshTokensResponseDto(
    @SerializedName("success")
    val success: List<AuthRefreshTokenDto>,
    @SerializedName("errors")
    val errors: List<AuthRefreshTokenErrorDto>,
) : Parcelable
