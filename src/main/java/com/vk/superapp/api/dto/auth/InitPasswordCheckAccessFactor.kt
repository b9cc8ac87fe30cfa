package com.vk.superapp.api.dto.auth

/**
 * The access factor the check is started for, sent with auth.initPasswordCheck.
 */
enum class InitPasswordCheckAccessFactor(val value: String) {
    SMS_CODE("sms_code"),
}
