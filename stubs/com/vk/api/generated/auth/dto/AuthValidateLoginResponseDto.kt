// Stand-in for the VK API DTO com.vk.api.generated.auth.dto.AuthValidateLoginResponseDto (the maker's generated API model), from its
// mapper (validatelogin/VkAuthValidateLoginResponse.kt) and the keys and values VkAuthValidateLoginResponse.parse reads.
package com.vk.api.generated.auth.dto

import com.google.gson.annotations.SerializedName

data class AuthValidateLoginResponseDto(
    @SerializedName("result")
    val result: ResultDto,
    @SerializedName("sid")
    val sid: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("email")
    val email: String? = null,
) {
    enum class ResultDto(val value: String) {
        @SerializedName("need_password")
        NEED_PASSWORD("need_password"),

        @SerializedName("need_phone_confirm")
        NEED_PHONE_CONFIRM("need_phone_confirm"),

        @SerializedName("need_email_confirm")
        NEED_EMAIL_CONFIRM("need_email_confirm")
    }
}
