// Stand-in for the VK API DTO com.vk.api.generated.auth.dto.AuthOnSuccessValidationResponseDto (the maker's generated API model), from its callers:
// the step the server names after a successful validation.
package com.vk.api.generated.auth.dto

import com.google.gson.annotations.SerializedName

data class AuthOnSuccessValidationResponseDto(
    @SerializedName("next_step")
    val nextStep: NextStepDto? = null,
) {
    enum class NextStepDto(val value: String) {
        @SerializedName("mailru_mimicry_get_silent_token")
        MAILRU_MIMICRY_GET_SILENT_TOKEN("mailru_mimicry_get_silent_token"),
    }
}
