// Stand-in for the VK API DTO com.vk.api.generated.account.dto.AccountGetMultiResponseDto (the maker's generated API model): the profiles of
// the accounts signed in on the device, from its callers.
package com.vk.api.generated.account.dto

import com.google.gson.annotations.SerializedName
import com.vk.api.generated.users.dto.UsersUserFullDto

data class AccountGetMultiResponseDto(
    @SerializedName("items")
    val items: List<UsersUserFullDto> = emptyList(),
)
