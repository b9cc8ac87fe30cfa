package com.vk.api.generated.auth.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.dto.common.id.UserId
import kotlinx.parcelize.Parcelize

/**
 * One refreshed account of a refresh-tokens answer: its user, the new access token and its user
 * sessions (utility tokens); both may be absent.
 */
@Parcelize
data class AuthRefreshTokenDto(
    @SerializedName("user_id")
    val userId: UserId,
    @SerializedName("access_token")
    val accessToken: AuthRefreshAccessTokenDto? = null,
    @SerializedName("user_session")
    val userSession: List<AuthRefreshUserSessionDto>? = null,
) : Parcelable
