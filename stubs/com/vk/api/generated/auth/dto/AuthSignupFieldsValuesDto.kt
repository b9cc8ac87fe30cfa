// Stand-in for the VK API DTO com.vk.api.generated.auth.dto.AuthSignupFieldsValuesDto (the maker's generated API model), from its mapper
// (validatephoneconfirm/VkAuthConfirmResponse.kt): the sign-up form values the server already knows.
package com.vk.api.generated.auth.dto

import com.google.gson.annotations.SerializedName

data class AuthSignupFieldsValuesDto(
    @SerializedName("birthday")
    val birthday: AuthBirthdayDto? = null,
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("gender")
    val gender: GenderDto? = null,
    @SerializedName("email")
    val email: String? = null,
) {
    /** The gender id, as VkGender.fromId reads it. */
    data class GenderDto(
        @SerializedName("value")
        val value: Int? = null,
    )
}
