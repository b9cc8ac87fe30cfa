/*
 * Enum FeedType, with the schema value stores plus UNKNOWN__ as a fallback for raw strings it does
 * not recognize.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

enum class FeedType(val rawValue: String) {
  stores("stores"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Filters out UNKNOWN__, so this list holds only stores.
     */
    val knownEntries: List<FeedType> = FeedType.values().filter { it != UNKNOWN__ }

    val type: EnumType = EnumType("FeedType", listOf("stores"))

    /**
     * Matches on rawValue: "stores" gives stores, and any other string gives UNKNOWN__ instead of
     * throwing.
     */
    fun safeValueOf(rawValue: String) = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    @Deprecated(
        message = "Use knownEntries instead",
        replaceWith = ReplaceWith(expression = "this.knownEntries"),
    )
    fun knownValues(): Array<FeedType> = knownEntries.toTypedArray()
  }
}
