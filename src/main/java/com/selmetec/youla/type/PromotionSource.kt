package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

@Suppress("NAME_SHADOWING")
enum class PromotionSource(
  val rawValue: String,
) {
  /**
   * Lookup is exact: "NONE" maps here, while "none" or an empty string maps to UNKNOWN__.
   */
  NONE("NONE"),
  PRODUCT("PRODUCT"),
  TARIFF("TARIFF"),
  B2B_IMPORT("B2B_IMPORT"),
  RESTORE("RESTORE"),
  VAS_PACKAGE("VAS_PACKAGE"),
  B2B_POST_PAY("B2B_POST_PAY"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema list, the declaration order above and knownEntries must stay in step; add a new
     * value to all three.
     */
    val type: EnumType = EnumType(
      "PromotionSource",
      listOf(
            "NONE",
            "PRODUCT",
            "TARIFF",
            "B2B_IMPORT",
            "RESTORE",
            "VAS_PACKAGE",
            "B2B_POST_PAY"
      )
    )

    /**
     * Returns a [PromotionSource] instance matching the [rawValue].
     *
     * If you receive an enum value that wasn't included when generating Kotlin classes, the returned instance will be equal to [UNKNOWN__].
     * [UNKNOWN__] is never returned for an input that matches a value in [knownEntries].
     */
    fun safeValueOf(rawValue: String) = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Returns a list including all [PromotionSource] enum values known when generating Kotlin classes.
     *
     * [UNKNOWN__] is not included.
     */
    val knownEntries: List<PromotionSource> get() = listOf(NONE, PRODUCT, TARIFF, B2B_IMPORT, RESTORE,
        VAS_PACKAGE, B2B_POST_PAY)

    /**
     * Copies knownEntries into an array, so UNKNOWN__ is excluded here as well.
     */
    @Deprecated(message = "Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<PromotionSource> = knownEntries.toTypedArray()
  }
}
