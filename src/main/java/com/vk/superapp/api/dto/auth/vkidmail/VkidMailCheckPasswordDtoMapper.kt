/*
 * Turns the generated check-password response into a MailCheckPasswordResult chosen by its next
 * step.
 */
package com.vk.superapp.api.dto.auth.vkidmail

import com.vk.api.generated.vkidmail.dto.VkidmailCheckPasswordResponseDto
import com.vk.superapp.api.dto.auth.vkidmail.model.MailCheckPasswordResult

internal class VkidMailCheckPasswordDtoMapper {

    /**
     * The when has no else branch, so every nextStep value must have its own case, and a new value
     * needs a new branch here.
     */
    fun map(generatedResponse: VkidmailCheckPasswordResponseDto): MailCheckPasswordResult = when (generatedResponse.nextStep) {
        VkidmailCheckPasswordResponseDto.NextStepDto.ON_SUCCESS_VALIDATION -> MailCheckPasswordResult.AccountValidated
        VkidmailCheckPasswordResponseDto.NextStepDto.RESTORE -> MailCheckPasswordResult.Restore
        VkidmailCheckPasswordResponseDto.NextStepDto.SMS -> MailCheckPasswordResult.Sms
        VkidmailCheckPasswordResponseDto.NextStepDto.CALLRESET -> MailCheckPasswordResult.CallReset
    }
}
