/*
 * Translates delivery-settings status strings into Kotlin constants. The EnumType descriptor and
 * knownEntries cover DISABLED, ENABLED and UNAVAILABLE, while UNKNOWN__ exists only as the lookup
 * fallback.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

enum class ProductDeliverySettingsStatusType(
  val rawValue: String
) {
  DISABLED("DISABLED"),
  ENABLED("ENABLED"),
  UNAVAILABLE("UNAVAILABLE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        name = "ProductDeliverySettingsStatusType",
        values = listOf("DISABLED", "ENABLED", "UNAVAILABLE")
    )

    val knownEntries: List<ProductDeliverySettingsStatusType>
      get() = listOf(DISABLED, ENABLED, UNAVAILABLE)

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<ProductDeliverySettingsStatusType> =
      knownEntries.toTypedArray()

    /**
     * This is a linear search over all four entries: "UNAVAILABLE" maps to UNAVAILABLE, and any
     * string with no exact match, such as "Enabled", maps to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ProductDeliverySettingsStatusType = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
