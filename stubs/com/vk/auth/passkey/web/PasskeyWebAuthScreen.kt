// Stand-in for the maker's sign-in SDK passkey web step (com.vk.auth.passkey.web.PasskeyWebAuthScreen): which web screen a passkey check falls back to.
package com.vk.auth.passkey.web

enum class PasskeyWebAuthScreen {
    AUTH,
    RESTORE,
    PASSKEY_OTP;

    /** The screen's name in the sign-in page address. */
    val type: String get() = name.lowercase()

    companion object {
        fun fromFlowType(isRecovery: Boolean): PasskeyWebAuthScreen = if (isRecovery) RESTORE else AUTH
    }
}
