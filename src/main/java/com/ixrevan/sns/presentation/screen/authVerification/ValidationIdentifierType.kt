/*
 * Holds the lowercase strings sent with verification requests; valueOf lowercases its input, so
 * "Phone" gives PHONE and null or unmatched text gives UNKNOWN.
 */
package com.ixrevan.sns.presentation.screen.authVerification

enum class ValidationIdentifierType(val type: String) {
    EMAIL("email"), PHONE("phone"), UNKNOWN("unknown");

    companion object {
        fun valueOf(type: String?): ValidationIdentifierType {
            return values().find { it.type == type?.lowercase() } ?: UNKNOWN
        }
    }
}
