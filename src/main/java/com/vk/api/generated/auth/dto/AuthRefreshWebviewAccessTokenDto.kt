/*
 * Holds a webview access token and its expires_in lifetime, mapped from JSON and passable through
 * a Parcel.
 */
package com.vk.api.generated.auth.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthRefreshWebviewAccessTokenDto(
    @SerializedName("token")
    val token: String,
    @SerializedName("expires_in")
    val expiresIn: Int,
) : Parcelable
