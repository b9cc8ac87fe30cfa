/*
 * Carries a refreshed token and its expires_in value, which Gson fills from the JSON keys named in
 * the annotations.
 */
package com.vk.api.generated.auth.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthRefreshAccessTokenDto(
    @SerializedName("token")
    val token: String,
    @SerializedName("expires_in")
    val expiresIn: Int
) : Parcelable
