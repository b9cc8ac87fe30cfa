package com.vk.mail.auth.data.verification

/**
 * Declaration order sets ordinal values, so reordering entries changes ordinal-based comparisons.
 */
enum class PasskeyAlternative {
    PHONE,
    RESTORE,
    PASSWORD,
    PASSWORD_ONLY,
    METHOD_SELECTOR;

    companion object {
        /** In a recovery flow (the passkey is the only factor left) the way out is restoring; otherwise the phone. */
        fun forSdkFlow(isRecovery: Boolean): PasskeyAlternative = if (isRecovery) RESTORE else PHONE
    }
}
