package com.vk.superapp.api.dto.auth.autologin

import com.vk.superapp.api.dto.auth.VkAuthServiceCredentials

/**
 * tokenInfo is null when the response carries no token info.
 */
data class VkAuthAutologinCredentials(
    /**  Information about user. */
    val tokenInfo: VkAuthServiceCredentials?,
    /**  Time for which you can show the autologin dialog. */
    val autologinDelay: Long
)
