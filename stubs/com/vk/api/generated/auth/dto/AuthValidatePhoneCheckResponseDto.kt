// Stand-in for the VK API DTO com.vk.api.generated.auth.dto.AuthValidatePhoneCheckResponseDto (the maker's generated API model), from its
// mapper (AuthValidatePhoneCheckMapper) and the keys AuthValidatePhoneCheckResponse.parse reads: status, masked phone, sid.
package com.vk.api.generated.auth.dto

import com.google.gson.annotations.SerializedName

data class AuthValidatePhoneCheckResponseDto(
    @SerializedName("status")
    val status: Int,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("sid")
    val sid: String? = null,
)
