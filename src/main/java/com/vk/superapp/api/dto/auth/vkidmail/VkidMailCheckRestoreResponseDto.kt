/*
 * Domain form of the mail restore-check result, built by VkidMailCheckRestoreResponseMapper, where
 * hasNextStep is derived from nextStepUrl.
 */
package com.vk.superapp.api.dto.auth.vkidmail

internal data class VkidMailCheckRestoreResponseDto(
    val hasNextStep: Boolean,
    val action: String?,
    val token: String?,
    val restoreHash: String?,
    val error: VkidMailCheckRestoreErrorDto?,
    val profile: VkidMailCheckRestoreProfileDto?,
    val extendedRestore: Boolean,
    val nextStepUrl: String?
)
