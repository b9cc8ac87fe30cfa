/*
 * Maps the schema's wallet transaction statuses to a Kotlin enum, keeping each constant's schema
 * string in rawValue. The companion exposes the schema type description, the known constants, and
 * a lenient lookup that turns unrecognised strings into UNKNOWN__.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

/**
 * Статус транзакции
 */
enum class WalletTransactionStatus(val rawValue: String) {
    INITIAL("INITIAL"),
    HOLD("HOLD"),
    SUCCESS("SUCCESS"),
    FAILED("FAILED"),
    IN_PROGRESS("IN_PROGRESS"),
    APPLIED("APPLIED"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val type: EnumType = EnumType(
                name = "WalletTransactionStatus",
                
                values = listOf("INITIAL",
                "HOLD",
                "SUCCESS",
                "FAILED",
                "IN_PROGRESS",
                "APPLIED"
                )
                )

        val knownEntries: List<WalletTransactionStatus> get() = listOf(
                INITIAL,
                HOLD,
                SUCCESS,
                FAILED,
                IN_PROGRESS,
                APPLIED
        )

        @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
        fun knownValues(): Array<WalletTransactionStatus> = knownEntries.toTypedArray()

        /**
         * Searches every constant, including UNKNOWN__, and matching is case-sensitive, so "hold"
         * falls back to UNKNOWN__ instead of HOLD.
         */
        fun safeValueOf(rawValue: String): WalletTransactionStatus = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    }
}
