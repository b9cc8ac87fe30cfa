/*
 * Holds passkey data with its sid, plus JSON key names for both.
 */
package com.vk.superapp.api.dto.auth

data class PasskeyBeginResult(val passkeyData: String, val sid: String) {
    companion object {
        const val PASSKEY_DATA_KEY = "passkey_data"
        const val SID_KEY = "sid"
    }
}
