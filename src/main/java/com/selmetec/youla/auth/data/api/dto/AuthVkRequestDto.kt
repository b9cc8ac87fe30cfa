/*
 * Request body for VK sign-in, written by Gson with snake_case keys; every field defaults to null,
 * so callers set only what they have.
 */
package com.selmetec.youla.auth.data.api.dto

import com.google.gson.annotations.SerializedName

class AuthVkRequestDto(
    @SerializedName("access_token")
    val accessToken: VkAccessTokenDto? = null,

    @SerializedName("silent_token")
    val silentToken: VkSilentTokenDto? = null,

    @SerializedName("oauth_name")
    val oauthName: String? = null,

    @SerializedName("user_id")
    val userId: String? = null
)
