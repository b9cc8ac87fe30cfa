package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

enum class WalletBranchType(
  val rawValue: String) {
  /**
   * Главный кошелек
   *
   */
  MAIN("MAIN"),
  /**
   * Кошелек ветки
   *
   */
  BRANCH("BRANCH"),
  /**
   * Returned by [safeValueOf] for an unrecognized raw value
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only the values the server sends. UNKNOWN__ exists only in the client and must stay
     * out of this list.
     */
    val type: EnumType = EnumType(
      name = "WalletBranchType",
      values = listOf("MAIN",
          "BRANCH")
    )

    /**
     * Never throws. Matching is case-sensitive, so "main", or any value added to the schema later,
     * maps to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): WalletBranchType = entries.firstOrNull {s -> s.rawValue ==
        rawValue} ?: UNKNOWN__

    /**
     * All known values of this enum (the [UNKNOWN__] value is not included).
     */
    val knownEntries: List<WalletBranchType>
      get() = listOf(MAIN,
          BRANCH)

    /**
     * @deprecated Use [knownEntries] instead.
     */
    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith(expression = "this.knownEntries")
    )
    fun knownValues(): Array<WalletBranchType> = knownEntries.toTypedArray()
  }
}
