/*
 * Holds the code and text of a mail restore-check error.
 */
package com.vk.superapp.api.dto.auth.vkidmail

internal data class VkidMailCheckRestoreErrorDto(
    val errorCode: String?,
    val errorText: String?
)
