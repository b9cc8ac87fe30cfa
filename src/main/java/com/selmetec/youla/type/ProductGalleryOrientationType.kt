/*
 * Maps the GraphQL enum ProductGalleryOrientationType to Kotlin, with UNKNOWN__ catching raw
 * strings outside the two known values.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

enum class ProductGalleryOrientationType(val rawValue: String) {
    /**
     *  Горизонтальная галерея
     */
    HORIZONTAL("HORIZONTAL"),
    /**
     *  Вертикальная галерея
     */
    VERTICAL("VERTICAL"),
    /**
     * Not listed in type or knownEntries; only returned by safeValueOf.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            name = "ProductGalleryOrientationType",
            values = listOf("HORIZONTAL", "VERTICAL")        )

        val knownEntries: List<ProductGalleryOrientationType>
            get() = listOf(HORIZONTAL, VERTICAL)

        @Deprecated(
            message = "Use knownEntries instead",
            replaceWith = ReplaceWith("this.knownEntries")
        )
        fun knownValues(): Array<ProductGalleryOrientationType> = knownEntries.toTypedArray()

        /**
         * Exact, case-sensitive match on rawValue, so for example "vertical" yields UNKNOWN__, not
         * VERTICAL.
         */
        fun safeValueOf(rawValue: String): ProductGalleryOrientationType =
            entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
