// Stand-in for the VK API DTO com.vk.api.generated.auth.dto.AuthValidateSignupParamsDto (the maker's generated API model), from its mapper
// (validatephoneconfirm/VkAuthConfirmResponse.kt): the sign-up rules the server sends.
package com.vk.api.generated.auth.dto

import com.google.gson.annotations.SerializedName

data class AuthValidateSignupParamsDto(
    @SerializedName("password_min_length")
    val passwordMinLength: Int? = null,
)
