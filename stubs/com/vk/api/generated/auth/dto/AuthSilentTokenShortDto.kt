// Stand-in for the VK API DTO com.vk.api.generated.auth.dto.AuthSilentTokenShortDto (the maker's generated API model), from its caller
// (CheckBindExtOAuth): a silent token with the uuid it was issued for, sent to the bind check.
package com.vk.api.generated.auth.dto

import com.google.gson.annotations.SerializedName

data class AuthSilentTokenShortDto(
    @SerializedName("token")
    val token: String,
    @SerializedName("uuid")
    val uuid: String? = null,
)
