/*
 * Holds one failed entry of a token refresh, with an error code, a description and optional ban
 * details.
 */
package com.vk.api.generated.auth.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel write and read code for all four fields.
 */
@Parcelize
data class AuthRefreshTokenErrorDto(
    @SerializedName("index")
    val index: Int,
    @SerializedName("code")
    val code: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("ban_info")
    val banInfo: AuthBanInfoDto? = null,
) : Parcelable
