/*
 * Mirrors the schema's Weekday enum, beginning with SUNDAY, and uses UNKNOWN__ as the catch-all
 * for strings outside the seven day names.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

enum class Weekday(val rawValue: String) {
    SUNDAY("SUNDAY"),
    MONDAY("MONDAY"),
    TUESDAY("TUESDAY"),
    WEDNESDAY("WEDNESDAY"),
    THURSDAY("THURSDAY"),
    FRIDAY("FRIDAY"),
    SATURDAY("SATURDAY"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        /**
         * Lists only the seven day names; UNKNOWN__ is not among them.
         */
        val type: EnumType = EnumType(
                name = "Weekday",
                
                values = listOf("SUNDAY",
                "MONDAY",
                "TUESDAY",
                "WEDNESDAY",
                "THURSDAY",
                "FRIDAY",
                "SATURDAY"
                )
                )

        val knownEntries: List<Weekday> get() = listOf(
                SUNDAY,
                MONDAY,
                TUESDAY,
                WEDNESDAY,
                THURSDAY,
                FRIDAY,
                SATURDAY
        )

        /**
         * Returns a fresh array built from knownEntries, so it holds the seven days without
         * UNKNOWN__.
         */
        @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
        fun knownValues(): Array<Weekday> = knownEntries.toTypedArray()

        /**
         * Comparison is exact, so "monday" yields UNKNOWN__ rather than MONDAY.
         */
        fun safeValueOf(rawValue: String): Weekday = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    }
}
