/*
 * Maps the GraphQL enum CurrencyType, whose only schema value is RUB, to Kotlin; safeValueOf turns
 * any other server string into UNKNOWN__.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

public enum class CurrencyType(
  public val rawValue: String
) {
  RUB("RUB"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType("CurrencyType", listOf("RUB"))

    /**
     * Leaves out UNKNOWN__, so this list holds just RUB.
     */
    public val knownEntries: List<CurrencyType>
      get() = listOf(RUB)

    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    public fun knownValues(): Array<CurrencyType> = knownEntries.toTypedArray()

    /**
     * Returns RUB only for the exact string "RUB"; "USD" or "rub" yields UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): CurrencyType {
      return entries.firstOrNull { it -> it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
