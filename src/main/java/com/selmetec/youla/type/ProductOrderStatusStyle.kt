/*
 * Maps the GraphQL enum ProductOrderStatusStyle to Kotlin, turning unrecognised raw strings into
 * UNKNOWN__ instead of failing.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

enum class ProductOrderStatusStyle(val rawValue: String) {
    SUCCESS("SUCCESS"),
    PRIMARY("PRIMARY"),
    /**
     * Kept out of type and knownEntries; it exists only as the fallback of safeValueOf.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            name = "ProductOrderStatusStyle",
            values = listOf("SUCCESS", "PRIMARY")        )

        val knownEntries: List<ProductOrderStatusStyle>
            get() = listOf(SUCCESS, PRIMARY)

        @Deprecated(
            message = "Use knownEntries instead",
            replaceWith = ReplaceWith("this.knownEntries")
        )
        /**
         * Copies knownEntries into a new array on every call.
         */
        fun knownValues(): Array<ProductOrderStatusStyle> = knownEntries.toTypedArray()

        fun safeValueOf(rawValue: String): ProductOrderStatusStyle = entries.firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
