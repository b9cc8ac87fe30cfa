/*
 * Maps the GraphQL enum ProductListViewType to Kotlin; any raw value beyond HORIZONTAL and
 * VERTICAL becomes UNKNOWN__.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

enum class ProductListViewType(val rawValue: String) {
    /**
     *  Горизонтальный список
     */
    HORIZONTAL("HORIZONTAL"),
    /**
     *  Вертикальный список
     */
    VERTICAL("VERTICAL"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            name = "ProductListViewType",
            values = listOf("HORIZONTAL", "VERTICAL")        )

        /**
         * Built anew on each access and excludes UNKNOWN__, matching the values listed in type.
         */
        val knownEntries: List<ProductListViewType>
            get() = listOf(HORIZONTAL, VERTICAL)

        @Deprecated(
            message = "Use knownEntries instead",
            replaceWith = ReplaceWith("this.knownEntries")
        )
        fun knownValues(): Array<ProductListViewType> = knownEntries.toTypedArray()

        /**
         * Scans all entries by exact rawValue, so "horizontal" falls back to UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ProductListViewType = entries.firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
