package com.vk.superapp.api.generated.email

/**
 * Initialize new instance of [EmailService]
 */
internal fun EmailService(): EmailService = object : EmailService {
}
