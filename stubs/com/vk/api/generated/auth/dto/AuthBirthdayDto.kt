// Stand-in for the VK API DTO com.vk.api.generated.auth.dto.AuthBirthdayDto (the maker's generated API model), from its mapper
// (validatephoneconfirm/VkAuthConfirmResponse.kt): a birth date already known for the sign-up form.
package com.vk.api.generated.auth.dto

import com.google.gson.annotations.SerializedName

data class AuthBirthdayDto(
    @SerializedName("day")
    val day: Int,
    @SerializedName("month")
    val month: Int,
    @SerializedName("year")
    val year: Int,
)
