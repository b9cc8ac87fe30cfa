/*
 * Mirrors the GraphQL BlockButtonStyle enum by pairing each Kotlin constant with its raw string.
 * safeValueOf turns server strings into constants, and UNKNOWN__ takes any string it cannot match.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

enum class BlockButtonStyle(val rawValue: String) {
  PRIMARY("PRIMARY"),
  SECONDARY("SECONDARY"),
  BUY("BUY"),
  GRADIENT("GRADIENT"),
  DEFAULT("DEFAULT"),
  /**
   * Returned by safeValueOf for raw values that match no known constant.
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * Schema descriptor for the enum; its list of value names leaves out UNKNOWN__.
     */
    public val type: EnumType = EnumType(
      name = "BlockButtonStyle",
      values = listOf("PRIMARY", "SECONDARY", "BUY", "GRADIENT", "DEFAULT")
    )

    /**
     * Built anew on every read, and excludes UNKNOWN__.
     */
    public val knownEntries: List<BlockButtonStyle>
      get() = listOf(
        PRIMARY,
        SECONDARY,
        BUY,
        GRADIENT,
        DEFAULT,
      )

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith(
        expression = "this.knownEntries",
        imports = [],
      ),
    )
    public fun knownValues(): Array<BlockButtonStyle> = knownEntries.toTypedArray()

    /**
     * The match is exact and case-sensitive, so "primary" yields UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): BlockButtonStyle = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
