/*
 * Pairs an OAuth service with an integer version.
 */
package com.vk.auth.oauth

data class OAuthVerificationProvider(
    val service: VkOAuthService,
    val version: Int
)
