/*
 * Maps a password-check reply to a security level enum and an optional message.
 */
package com.vk.superapp.api.dto.account

import org.json.JSONObject

data class AccountCheckPasswordResponse(
    val securityLevel: SecurityLevel,
    val securityMessage: String?,
) {

    enum class SecurityLevel(val code: Int) {
        INVALID(-1), ERROR(0), NORMAL(1), OK(2);

        companion object {
            /**
             * Searches the four codes in order; an unknown code such as 5 makes requireNotNull
             * throw IllegalArgumentException.
             */
            fun parse(code: Int) = requireNotNull(values().find { code == it.code }) {
                "Unknown value for security_level field"
            }
        }
    }

    companion object {

        /**
         * A missing security_level defaults to 0, which becomes ERROR.
         */
        fun parse(json: JSONObject) = AccountCheckPasswordResponse(
            securityLevel = SecurityLevel.parse(json.optInt("security_level", 0)),
            securityMessage = json.optString("security_message", null)
        )
    }
}
