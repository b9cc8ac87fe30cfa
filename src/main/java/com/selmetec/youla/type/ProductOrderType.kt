/*
 * Maps the GraphQL enum ProductOrderType to Kotlin, with UNKNOWN__ standing for any raw value
 * other than SELLER or BUYER.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

enum class ProductOrderType(val rawValue: String) {
    SELLER("SELLER"),
    BUYER("BUYER"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            name = "ProductOrderType",
            values = listOf("SELLER", "BUYER")        )

        val knownEntries: List<ProductOrderType>
            get() = listOf(SELLER, BUYER)

        @Deprecated(
            message = "Use knownEntries instead",
            replaceWith = ReplaceWith("this.knownEntries")
        )
        fun knownValues(): Array<ProductOrderType> = knownEntries.toTypedArray()

        /**
         * Compares rawValue exactly over all entries, including UNKNOWN__; an unmatched string
         * such as "seller" returns UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ProductOrderType = entries.firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
