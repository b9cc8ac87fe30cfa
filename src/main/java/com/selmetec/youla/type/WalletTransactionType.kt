/*
 * Follows the same pattern for transaction types. INCOME, PAYMENT and CORRECT each carry their
 * schema string, and the companion offers the schema type, the known constants and a lookup that
 * falls back to UNKNOWN__.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

/**
 * Тип транзакции
 */
enum class WalletTransactionType(val rawValue: String) {
    INCOME("INCOME"),
    PAYMENT("PAYMENT"),
    CORRECT("CORRECT"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val type: EnumType = EnumType(
                name = "WalletTransactionType",
                
                values = listOf("INCOME",
                "PAYMENT",
                "CORRECT"
                )
                )

        /**
         * The getter builds a new list on every access and leaves out UNKNOWN__, so it holds
         * exactly the three schema values.
         */
        val knownEntries: List<WalletTransactionType> get() = listOf(
                INCOME,
                PAYMENT,
                CORRECT
        )

        @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
        fun knownValues(): Array<WalletTransactionType> = knownEntries.toTypedArray()

        fun safeValueOf(rawValue: String): WalletTransactionType = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    }
}
