/*
 * Lists the InfoblockMode values, with UNKNOWN__ standing in for any raw value this client does
 * not know.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

enum class InfoblockMode(
  val rawValue: String
) {
  PROFILE("PROFILE"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val knownEntries: List<InfoblockMode>
      get() = listOf(PROFILE)

    val type: EnumType = EnumType("InfoblockMode", listOf("PROFILE"))

    /**
     * Scans every entry by rawValue and falls back to UNKNOWN__, so "OTHER" yields UNKNOWN__
     * instead of throwing.
     */
    fun safeValueOf(rawValue: String): InfoblockMode = entries.firstOrNull { it.rawValue == rawValue
        } ?: UNKNOWN__

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries")
    )
    fun knownValues(): Array<InfoblockMode> = knownEntries.toTypedArray()
  }
}
