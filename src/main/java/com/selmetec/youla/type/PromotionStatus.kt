package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

@Suppress("NAME_SHADOWING")
enum class PromotionStatus(
  val rawValue: String,
) {
  NONE("NONE"),
  NEW("NEW"),
  PAYMENT_WAITING("PAYMENT_WAITING"),
  PAYMENT_ACCEPTED("PAYMENT_ACCEPTED"),
  PAID("PAID"),
  ACTIVE("ACTIVE"),
  PAUSED("PAUSED"),
  ENDED("ENDED"),
  FAILED("FAILED"),
  BLOCKED("BLOCKED"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Ten schema values in declaration order; a value added here but not as a constant still
     * decodes to UNKNOWN__.
     */
    val type: EnumType = EnumType(
      "PromotionStatus",
      listOf(
            "NONE",
            "NEW",
            "PAYMENT_WAITING",
            "PAYMENT_ACCEPTED",
            "PAID",
            "ACTIVE",
            "PAUSED",
            "ENDED",
            "FAILED",
            "BLOCKED"
      )
    )

    /**
     * Returns a [PromotionStatus] instance matching the [rawValue].
     *
     * If you receive an enum value that wasn't included when generating Kotlin classes, the returned instance will be equal to [UNKNOWN__].
     * [UNKNOWN__] is never returned for an input that matches a value in [knownEntries].
     */
    fun safeValueOf(rawValue: String) = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Returns a list including all [PromotionStatus] enum values known when generating Kotlin classes.
     *
     * [UNKNOWN__] is not included.
     */
    val knownEntries: List<PromotionStatus> get() = listOf(NONE, NEW, PAYMENT_WAITING,
        PAYMENT_ACCEPTED, PAID, ACTIVE, PAUSED, ENDED, FAILED, BLOCKED)

    /**
     * Equivalent to knownEntries as an array of ten values, never containing UNKNOWN__.
     */
    @Deprecated(message = "Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<PromotionStatus> = knownEntries.toTypedArray()
  }
}
