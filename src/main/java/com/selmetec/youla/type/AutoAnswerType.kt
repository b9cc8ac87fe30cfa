/*
 * Maps auto-answer type strings to an enum. Its UNKNOWN__ entry absorbs any value that is not
 * listed, while the EnumType describes only the two known values.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

/**
 * Тип автоответа
 */
enum class AutoAnswerType(
    val rawValue: String
) {
    /**
     * Текстовый
     */
    MESSAGE("MESSAGE"),
    /**
     * Кнопка в избранное
     */
    FAVORITE("FAVORITE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            name = "AutoAnswerType",
            values = listOf(
                "MESSAGE",
                "FAVORITE"
            )
        )

        /**
         * Scans entries and compares rawValue case-sensitively, so "MESSAGE" yields MESSAGE, but
         * "message" or any unlisted string yields UNKNOWN__ instead of throwing.
         */
        fun safeValueOf(rawValue: String): AutoAnswerType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
		/**
		 * Leaves out UNKNOWN__, matching the values listed in type.
		 */
		inline val knownEntries: List<AutoAnswerType> get() = listOf(MESSAGE, FAVORITE)
		@Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
		inline fun knownValues(): Array<AutoAnswerType> = knownEntries.toTypedArray()
    }
}
