/*
 * Pairs each identifier kind with a lowercase string tag, and looks kinds up by that tag.
 */
package com.ixrevan.sns.core.presentation.screen.verification

internal enum class ValidationIdentifierType(val type: String) {
    EMAIL("email"),
    PHONE("phone"),
    UNKNOWN("unknown");

    companion object {

        /**
         * Lowercases the input before matching, so "Phone" gives PHONE; null or unknown tags give
         * UNKNOWN.
         */
        fun valueOf(type: String?): ValidationIdentifierType {
            return values().find { it.type == type?.lowercase() } ?: UNKNOWN
        }
    }

}
