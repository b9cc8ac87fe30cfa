/*
 * Maps a generated block-status response to its plain status string, passing the value through
 * with no check or conversion.
 */
package com.vk.superapp.api.dto.auth.vkidmail.userblocked

import com.vk.api.generated.vkidmail.dto.VkidmailUserBlockStatusResponseDto

internal class VkIdMailUserBlockedStatusDtoMapper {

    /**
     * Возвращает статус.
     *
     * @see [VkidmailUserBlockStatusResponseDto.status]
     */
    fun map(generatedResponse: VkidmailUserBlockStatusResponseDto): String {
        return generatedResponse.status
    }
}
