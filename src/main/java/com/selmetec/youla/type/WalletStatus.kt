/*
 * Maps the raw strings ACTIVE, NEW and OFF to status constants, and any other string becomes
 * UNKNOWN__. The companion exposes the schema EnumType and a known-entries list without UNKNOWN__.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

/**
 * статус: ACTIVE, NEW или OFF
 */
enum class WalletStatus(
  val rawValue: String
) {
  ACTIVE("ACTIVE"),
  NEW("NEW"),
  OFF("OFF"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "WalletStatus",
      values = listOf("ACTIVE", "NEW", "OFF")
    )

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries")
    )
    fun knownValues(): Array<WalletStatus> = knownEntries.toTypedArray()

    /**
     * Builds a new list on every read and omits UNKNOWN__, so its size is three.
     */
    val knownEntries: List<WalletStatus>
      get() = listOf(
        ACTIVE,
        NEW,
        OFF
      )

    /**
     * Finds the first entry whose raw value equals the input exactly; "OFF" gives OFF, and "off"
     * falls back to UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): WalletStatus = entries.find {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
