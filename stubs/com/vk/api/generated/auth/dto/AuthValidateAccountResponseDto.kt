// Stand-in for the VK API DTO com.vk.api.generated.auth.dto.AuthValidateAccountResponseDto (the maker's generated API model), from its
// mapper (validateaccount/VkAuthValidateAccountResponse.kt) and the keys VkAuthValidateAccountResponse.parse reads.
package com.vk.api.generated.auth.dto

import com.google.gson.annotations.SerializedName

data class AuthValidateAccountResponseDto(
    @SerializedName("is_phone")
    val isPhone: Boolean? = null,
    @SerializedName("is_email")
    val isEmail: Boolean? = null,
    @SerializedName("flow_names")
    val flowNames: List<String>? = null,
    @SerializedName("sid")
    val sid: String? = null,
    @SerializedName("login")
    val login: String? = null,
    @SerializedName("next_step")
    val nextStep: AuthValidateAccountNextStepDto? = null,
    @SerializedName("trusted_hash")
    val trustedHash: String? = null,
    @SerializedName("exchange_token_index")
    val exchangeTokenIndex: Int? = null,
)
