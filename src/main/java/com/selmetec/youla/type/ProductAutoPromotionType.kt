/*
 * Maps the GraphQL enum's string values to Kotlin constants. The Apollo EnumType descriptor and
 * knownEntries list only the three server values, not the UNKNOWN__ fallback.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

enum class ProductAutoPromotionType(
  val rawValue: String
) {
  PREMIUM("PREMIUM"),
  TURBO("TURBO"),
  SUPER("SUPER"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        name = "ProductAutoPromotionType",
        values = listOf("PREMIUM", "TURBO", "SUPER")
    )

    val knownEntries: List<ProductAutoPromotionType>
      get() = listOf(PREMIUM, TURBO, SUPER)

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<ProductAutoPromotionType> =
      knownEntries.toTypedArray()

    /**
     * This is an exact, case-sensitive match on rawValue: "TURBO" gives TURBO, while "turbo" or an
     * unlisted string gives UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): ProductAutoPromotionType = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
