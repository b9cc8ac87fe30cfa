/*
 * Maps the raw strings ASC and DESC to sort-order constants, with UNKNOWN__ for anything else. The
 * companion holds the schema EnumType and a known-entries list that excludes UNKNOWN__.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

enum class WalletSortOrder(
  val rawValue: String
) {
  ASC("ASC"),
  DESC("DESC"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "WalletSortOrder",
      values = listOf("ASC", "DESC")
    )

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries")
    )
    fun knownValues(): Array<WalletSortOrder> = knownEntries.toTypedArray()

    val knownEntries: List<WalletSortOrder>
      get() = listOf(
        ASC,
        DESC
      )

    /**
     * Matches the raw string exactly against every entry, so "DESC" gives DESC while "desc" or an
     * empty string gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): WalletSortOrder = entries.find {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
