/*
 * Holds the profile fields returned by the mail restore check, all nullable.
 */
package com.vk.superapp.api.dto.auth.vkidmail

internal data class VkidMailCheckRestoreProfileDto(
    val phone: String?,
    val photo200: String?,
    val firstName: String?,
    val lastName: String?
)
