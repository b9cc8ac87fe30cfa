package com.vk.mail.auth.data.verification

/**
 * Declaration order sets ordinal values, so reordering entries changes ordinal-based comparisons.
 */
enum class PasskeyAlternative {
    PHONE,
    RESTORE,
    PASSWORD,
    PASSWORD_ONLY,
    METHOD_SELECTOR
}
