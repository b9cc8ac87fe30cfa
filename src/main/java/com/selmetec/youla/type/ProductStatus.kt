package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

/**
 * Enum constant names equal their raw values, so the rawValue lookup and the constant name agree.
 */
@Suppress("NAME_SHADOWING")
enum class ProductStatus(
  val rawValue: String,
) {
  /**
   * Matching is exact and case-sensitive: "ACTIVE" maps here, "active" maps to UNKNOWN__.
   */
  ACTIVE("ACTIVE"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema list holds only "ACTIVE"; UNKNOWN__ stays a client-side fallback and is never
     * sent as a schema value.
     */
    val type: EnumType = EnumType(
      "ProductStatus",
      listOf(
            "ACTIVE"
      )
    )

    /**
     * Returns a [ProductStatus] instance matching the [rawValue].
     *
     * If you receive an enum value that wasn't included when generating Kotlin classes, the returned instance will be equal to [UNKNOWN__].
     * [UNKNOWN__] is never returned for an input that matches a value in [knownEntries].
     */
    fun safeValueOf(rawValue: String) = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Returns a list including all [ProductStatus] enum values known when generating Kotlin classes.
     *
     * [UNKNOWN__] is not included.
     */
    val knownEntries: List<ProductStatus> get() = listOf(ACTIVE)

    @Deprecated(message = "Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<ProductStatus> = knownEntries.toTypedArray()
  }
}
