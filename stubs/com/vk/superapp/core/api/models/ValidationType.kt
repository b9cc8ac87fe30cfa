// Stand-in for the maker's sign-in SDK validation kinds of an OAuth need_validation answer (com.vk.superapp.core.api.models.ValidationType).
package com.vk.superapp.core.api.models

enum class ValidationType(val value: String) {
    SMS("2fa_sms"),
    APP("2fa_app"),
    PUSH("2fa_push"),
    EMAIL("2fa_email"),
    CALL_RESET("2fa_callreset"),
    LIBVERIFY("2fa_libverify"),
    PHONE("phone"),
    URL("url"),
    PHONE_OAUTH("phone_oauth"),
    PHONE_OAUTH_CONFIRMATION("phone_oauth_confirmation");

    companion object {
        /** The server value, or null when the answer names none or an unknown kind. */
        fun parse(value: String?): ValidationType? = entries.firstOrNull { it.value == value }
    }
}
