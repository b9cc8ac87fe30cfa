// Stand-in for the VK API DTO com.vk.api.generated.auth.dto.AuthInitPasswordCheckResponseDto (the maker's generated API model), from its
// mapper (AccountMapper.mapToInitPasswordCheckResponse) and the values of InitPasswordCheckResponse.AccessFactor/AccessFactor2.
package com.vk.api.generated.auth.dto

import com.google.gson.annotations.SerializedName

data class AuthInitPasswordCheckResponseDto(
    @SerializedName("access_factor")
    val accessFactor: AccessFactorDto,
    @SerializedName("access_factor_2")
    val accessFactor2: AccessFactor2Dto? = null,
) {
    enum class AccessFactorDto(val value: String) {
        @SerializedName("password")
        PASSWORD("password"),

        @SerializedName("sms_code")
        SMS_CODE("sms_code")
    }

    enum class AccessFactor2Dto(val value: String) {
        @SerializedName("sms_code")
        SMS_CODE("sms_code")
    }
}
