package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

enum class SectionBlockSeparator(
  val rawValue: String
) {
  /**
   * Не отображать разделитель между айтемами
   */
  NO("NO"),
  /**
   * Отображать разделитель между айтемами
   */
  LINE("LINE"),
  /**
   *  For compatibility with newer schemas where new enum types may be added.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Leaves out UNKNOWN__ and lists only the values the schema declares, so a new constant must
     * also be added here.
     */
    val knownEntries: List<SectionBlockSeparator>
      get() = listOf(
        NO,
        LINE,
      )

    /**
     *  Find a SectionBlockSeparator by a raw value. If no entry is found, safeValueOf will return UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SectionBlockSeparator = entries.firstOrNull { it.rawValue == rawValue }
      ?: UNKNOWN__

    /**
     * Use [knownEntries] instead.
     */
    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues() = knownEntries.toTypedArray()

    /**
     * Lists the same values as knownEntries, without UNKNOWN__.
     */
    val type: EnumType = EnumType(name = "SectionBlockSeparator", values = listOf("NO", "LINE"))
  }
}
