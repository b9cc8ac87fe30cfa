/*
 * Holds one nonce string as an immutable data class value.
 */
package com.vk.superapp.api.dto.auth

data class VkAuthHashes(
    val nonce: String
)
