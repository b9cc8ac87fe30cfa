/*
 * Converts the renewal statuses between server strings and Kotlin constants. The type descriptor
 * and knownEntries list only DISABLED, ENABLED, NOT_ENOUGH_LIMITS and FAILED, leaving out the
 * UNKNOWN__ fallback.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

enum class ProductAutoRenewalStatus(
  val rawValue: String
) {
  DISABLED("DISABLED"),
  ENABLED("ENABLED"),
  NOT_ENOUGH_LIMITS("NOT_ENOUGH_LIMITS"),
  FAILED("FAILED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        name = "ProductAutoRenewalStatus",
        values = listOf("DISABLED", "ENABLED", "NOT_ENOUGH_LIMITS", "FAILED")
    )

    val knownEntries: List<ProductAutoRenewalStatus>
      get() = listOf(DISABLED, ENABLED, NOT_ENOUGH_LIMITS, FAILED)

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<ProductAutoRenewalStatus> =
      knownEntries.toTypedArray()

    /**
     * Searches all entries, UNKNOWN__ included, for an exact rawValue match: "FAILED" gives
     * FAILED, and any unrecognised string gives UNKNOWN__ rather than an exception.
     */
    fun safeValueOf(rawValue: String): ProductAutoRenewalStatus = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
