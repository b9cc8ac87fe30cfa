// Stand-in for the VK API DTO com.vk.api.generated.auth.dto.AuthGetSilentTokensResponseDto (the maker's generated API model), from its
// mapper (VkAuthAppCredentialsKt): the silent tokens answered for an app, in server order.
package com.vk.api.generated.auth.dto

import com.google.gson.annotations.SerializedName

data class AuthGetSilentTokensResponseDto(
    @SerializedName("tokens")
    val tokens: List<AuthSilentTokenDto> = emptyList(),
)
