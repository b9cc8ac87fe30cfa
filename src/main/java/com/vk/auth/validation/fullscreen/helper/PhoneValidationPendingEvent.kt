package com.vk.auth.validation.fullscreen.helper

/**
 * A phone validation that was started and still waits for its result; the router opens the success
 * screen with it once the phone is confirmed.
 */
data class PhoneValidationPendingEvent(
    val phone: String,
    val sid: String? = null,
)
