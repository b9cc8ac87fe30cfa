// Stand-in for the VK API DTO com.vk.api.generated.account.dto.AccountCheckPasswordResponseDto (the maker's generated API model), from its
// mapper (AccountMapper.mapToAccountCheckPasswordResponse) and the keys and codes AccountCheckPasswordResponse.parse reads.
package com.vk.api.generated.account.dto

import com.google.gson.annotations.SerializedName

data class AccountCheckPasswordResponseDto(
    @SerializedName("security_level")
    val securityLevel: SecurityLevelDto,
    @SerializedName("security_message")
    val securityMessage: String? = null,
) {
    enum class SecurityLevelDto(val value: Int) {
        @SerializedName("-1")
        INVALID(-1),

        @SerializedName("0")
        ERROR(0),

        @SerializedName("1")
        NORMAL(1),

        @SerializedName("2")
        OK(2)
    }
}
