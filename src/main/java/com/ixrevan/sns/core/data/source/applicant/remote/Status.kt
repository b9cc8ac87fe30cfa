/*
 * Maps a server status string to an enum constant; valueOf lowercases the input and returns
 * UNKNOWN for null or unmatched strings.
 */
package com.ixrevan.sns.core.data.source.applicant.remote

internal enum class Status(val value: String) {
    CREATED("created"),
    RETRY("retry"),
    VERIFIED("verified"),
    REJECTED("rejected"),
    UNKNOWN("unknown");

    companion object {

        fun valueOf(status: String?): Status {
            for (enum in values()) {
                if (enum.value == status?.lowercase()) {
                    return enum
                }
            }
            return UNKNOWN
        }
    }
}
