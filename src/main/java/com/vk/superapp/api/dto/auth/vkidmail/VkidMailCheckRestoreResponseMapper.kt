/*
 * Copies the generated restore-check response into VkidMailCheckRestoreResponseDto, renaming the
 * auth fields and wrapping error and profile in local types.
 */
package com.vk.superapp.api.dto.auth.vkidmail

import com.vk.api.generated.vkidmail.dto.VkidmailCheckRestoreResponseDto
import com.vk.core.extensions.isNotEmpty

internal class VkidMailCheckRestoreResponseMapper {
    /**
     * hasNextStep comes from the isNotEmpty extension on nextStepUrl, and a missing
     * extendedRestore becomes false; action and token come from authAction and authToken.
     */
    fun map(generatedResponse: VkidmailCheckRestoreResponseDto): VkidMailCheckRestoreResponseDto =
        VkidMailCheckRestoreResponseDto(
            hasNextStep = generatedResponse.nextStepUrl.isNotEmpty(),
            action = generatedResponse.authAction,
            token = generatedResponse.authToken,
            restoreHash = generatedResponse.restoreHash,
            error = generatedResponse.error?.let {
                // Built only when the response has an error; otherwise error stays null.
                VkidMailCheckRestoreErrorDto(
                    errorCode = it.errorCode,
                    errorText = it.errorText
                )
            },
            profile = generatedResponse.profile?.let {
                // Likewise null when the response has no profile.
                VkidMailCheckRestoreProfileDto(
                    phone = it.phone,
                    photo200 = it.photo200,
                    firstName = it.firstName,
                    lastName = it.lastName
                )
            },
            extendedRestore = generatedResponse.extendedRestore ?: false,
            nextStepUrl = generatedResponse.nextStepUrl
        )
}
