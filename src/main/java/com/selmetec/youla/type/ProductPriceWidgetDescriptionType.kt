/*
 * Models the GraphQL enum for price widget descriptions as a Kotlin enum carrying Apollo schema
 * metadata. Incoming raw strings resolve through safeValueOf, which never throws and falls back to
 * UNKNOWN__.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

enum class ProductPriceWidgetDescriptionType(val rawValue: String) {
    COUPON("COUPON"),
    DISCOUNT("DISCOUNT"),
    DEFAULT("DEFAULT"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Lists only the three server-declared values; UNKNOWN__ exists only on the client side.
         */
        val type: EnumType = EnumType(
                name = "ProductPriceWidgetDescriptionType",
                values = listOf(
                        "COUPON",
                        "DISCOUNT",
                        "DEFAULT"
                )
        )

        @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
        fun knownValues(): Array<ProductPriceWidgetDescriptionType> = knownEntries.toTypedArray()

        /**
         * Scans all entries, so "DISCOUNT" gives DISCOUNT while any unlisted string gives
         * UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ProductPriceWidgetDescriptionType = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

        val knownEntries: List<ProductPriceWidgetDescriptionType>
            get() = listOf(COUPON
                , DISCOUNT
                , DEFAULT
                )
    }
}
