// Stand-in for the VK API DTO com.vk.api.generated.auth.dto.AuthGetExchangeTokenResponseDto (the maker's generated API model): the exchange
// tokens of the accounts signed in on the device, from its callers.
package com.vk.api.generated.auth.dto

import com.google.gson.annotations.SerializedName
import com.vk.dto.common.id.UserId

data class AuthGetExchangeTokenResponseDto(
    @SerializedName("users_exchange_tokens")
    val usersExchangeTokens: List<UserExchangeTokenDto>? = null,
) {
    data class UserExchangeTokenDto(
        @SerializedName("user_id")
        val userId: UserId,
        @SerializedName("common_token")
        val commonToken: String? = null,
    )
}
