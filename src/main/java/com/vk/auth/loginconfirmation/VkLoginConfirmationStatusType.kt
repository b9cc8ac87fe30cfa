package com.vk.auth.loginconfirmation

/**
 * The full-screen outcome of confirming (allowing or denying) a sign-in on another device.
 */
enum class VkLoginConfirmationStatusType {
    SUCCESS_ALLOW,
    SUCCESS_DENY,
    ERROR_ALLOW,
    ERROR_DENY,
    ALREADY_CONFIRMED,
    ALREADY_ALLOWED,
    ALREADY_DENIED,
    UNKNOWN_CONFIRMATION,
}
