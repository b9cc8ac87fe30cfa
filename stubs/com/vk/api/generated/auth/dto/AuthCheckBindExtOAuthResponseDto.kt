// Stand-in for the VK API DTO com.vk.api.generated.auth.dto.AuthCheckBindExtOAuthResponseDto (the maker's generated API model), from its
// caller (CheckBindExtOAuth): the silent token the check matched and the outside services that account can be bound to.
package com.vk.api.generated.auth.dto

import com.google.gson.annotations.SerializedName

data class AuthCheckBindExtOAuthResponseDto(
    @SerializedName("silent_token")
    val silentToken: String? = null,
    @SerializedName("oauth_providers")
    val oauthProviders: List<String>? = null,
)
