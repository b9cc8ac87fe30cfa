package com.vk.superapp.api.dto.app

/**
 * Only hash and timestamp are required; payload and eduSign default to null.
 */
class AppsSecretHash(
    val hash: String,
    val timestamp: Long,
    val payload: String? = null,
    val eduSign: String? = null,
)
