/*
 * Maps the raw strings INDIVIDUAL and JURIDICAL to enum constants, and UNKNOWN__ catches any other
 * string. The companion exposes the schema EnumType and the known entries, and both leave
 * UNKNOWN__ out.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

enum class WalletPropertiesType(
  val rawValue: String
) {
  INDIVIDUAL("INDIVIDUAL"),
  JURIDICAL("JURIDICAL"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "WalletPropertiesType",
      values = listOf("INDIVIDUAL", "JURIDICAL")
    )

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries")
    )
    fun knownValues(): Array<WalletPropertiesType> = knownEntries.toTypedArray()

    val knownEntries: List<WalletPropertiesType>
      get() = listOf(
        INDIVIDUAL,
        JURIDICAL
      )

    /**
     * Searches all entries, UNKNOWN__ included, by exact case-sensitive match, so "JURIDICAL"
     * gives JURIDICAL while "juridical" falls back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): WalletPropertiesType = entries.find {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
