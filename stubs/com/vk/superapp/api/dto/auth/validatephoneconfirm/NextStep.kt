// Stand-in for the maker's SuperApp SDK step after a confirmed phone or code (com.vk.superapp.api.dto.auth.validatephoneconfirm.NextStep):
// the steps the sign-in flow routes on, read from the server's lower-case step name.
package com.vk.superapp.api.dto.auth.validatephoneconfirm

enum class NextStep {
    REGISTRATION,
    AUTH,
    SHOW_WITH_PASSWORD,
    SHOW_WITHOUT_PASSWORD,
    PASSWORD,
    SHOW_WITH_ACCOUNT_RECOVERY,
    ON_SUCCESS_VALIDATION;

    companion object {
        /** Null for a missing or unknown step name. */
        fun parse(value: String?): NextStep? = values().firstOrNull { it.name.lowercase() == value }
    }
}
