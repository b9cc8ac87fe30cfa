// Stand-in for the VK API DTO com.vk.api.generated.auth.dto.AuthSilentProviderDto (the maker's generated API model), from its mapper
// (AuthSilentAuthProviderMapper): an app that can sign in silently, by package, signing-key hash and weight.
package com.vk.api.generated.auth.dto

import com.google.gson.annotations.SerializedName

data class AuthSilentProviderDto(
    @SerializedName("pkg")
    val pkg: String? = null,
    @SerializedName("sha256")
    val sha256: String? = null,
    @SerializedName("weight")
    val weight: Int? = null,
)
