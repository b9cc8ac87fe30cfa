/*
 * Maps the GraphQL enum ProductAutoPromotionStatus to Kotlin constants by raw string, and falls
 * back to UNKNOWN__ for any unmatched value.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

enum class ProductAutoPromotionStatus(
  val rawValue: String,
) {
  DISABLED("DISABLED"),
  ENABLED("ENABLED"),
  NOT_ENOUGH_LIMITS("NOT_ENOUGH_LIMITS"),
  FAILED("FAILED"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * The schema descriptor lists only the four real values and leaves out UNKNOWN__.
     */
    val type: EnumType = EnumType(
      "ProductAutoPromotionStatus",
      listOf("DISABLED", "ENABLED", "NOT_ENOUGH_LIMITS", "FAILED"),
    )

    /**
     * The getter builds a new list on every access.
     */
    val knownEntries: List<ProductAutoPromotionStatus>
      get() = listOf(
        DISABLED,
        ENABLED,
        NOT_ENOUGH_LIMITS,
        FAILED,
      )

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries"),
    )
    fun knownValues(): Array<ProductAutoPromotionStatus> = knownEntries.toTypedArray()

    /**
     * Linear scan over all entries, including UNKNOWN__. For example, "PAUSED" yields UNKNOWN__,
     * and an empty string does too.
     */
    fun safeValueOf(rawValue: String): ProductAutoPromotionStatus = entries.firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
