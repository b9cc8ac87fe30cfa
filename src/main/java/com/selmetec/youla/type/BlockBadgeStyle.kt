/*
 * Maps badge style strings to an enum. The five known styles appear both as entries and in the
 * EnumType, and UNKNOWN__ catches any other string.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

/**
 * Внешний вид бейджа
 */
enum class BlockBadgeStyle(
    val rawValue: String
) {
    /**
     * Стиль ошибки
     */
    ERROR("ERROR"),
    /**
     * Стиль предупреждения
     */
    WARNING("WARNING"),
    /**
     * Дефолтный стиль
     */
    DEFAULT("DEFAULT"),
    /**
     * Стиль успеха
     */
    SUCCESS("SUCCESS"),
    ACCENT("ACCENT"),
    /**
     * Left out of type and knownEntries, so it never appears among the listed schema values.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            name = "BlockBadgeStyle",
            values = listOf(
                "ERROR",
                "WARNING",
                "DEFAULT",
                "SUCCESS",
                "ACCENT"
            )
        )

        /**
         * Compares rawValue case-sensitively, so "SUCCESS" returns SUCCESS, while "success" or an
         * unlisted value returns UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): BlockBadgeStyle = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
		/**
		 * Lists the same five styles, in the same order, as the EnumType values; a new style has
		 * to go into both lists.
		 */
		inline val knownEntries: List<BlockBadgeStyle> get() = listOf(ERROR, WARNING, DEFAULT, SUCCESS, ACCENT)
		/**
		 * knownValues only copies knownEntries into an array.
		 */
		@Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
		inline fun knownValues(): Array<BlockBadgeStyle> = knownEntries.toTypedArray()
    }
}
