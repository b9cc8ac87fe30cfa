package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

enum class Sort(
  val rawValue: String
) {
  PRICE_ASC("PRICE_ASC"),
  PRICE_DESC("PRICE_DESC"),
  DISTANCE_ASC("DISTANCE_ASC"),
  DATE_PUBLISHED_DESC("DATE_PUBLISHED_DESC"),
  DEFAULT("DEFAULT"),
  /**
   *  For compatibility with newer schemas where new enum types may be added.
   */
  UNKNOWN__("UNKNOWN__");

  /**
   * safeValueOf maps any unrecognised raw value to UNKNOWN__ instead of throwing, as valueOf
   * would.
   */
  companion object {
    val knownEntries: List<Sort>
      get() = listOf(
        PRICE_ASC,
        PRICE_DESC,
        DISTANCE_ASC,
        DATE_PUBLISHED_DESC,
        DEFAULT,
      )

    /**
     *  Find a Sort by a raw value. If no entry is found, safeValueOf will return UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): Sort = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Use [knownEntries] instead.
     */
    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues() = knownEntries.toTypedArray()

    /**
     * Keep these strings matched to knownEntries and each rawValue. UNKNOWN__ is left out here, as
     * in knownEntries.
     */
    val type: EnumType = EnumType(
      name = "Sort",
      values = listOf("PRICE_ASC", "PRICE_DESC", "DISTANCE_ASC", "DATE_PUBLISHED_DESC", "DEFAULT")
    )
  }
}
