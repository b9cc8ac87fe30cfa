package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

@Suppress("NAME_SHADOWING")
enum class ResultTypes(
  val rawValue: String,
) {
  DEFAULT("DEFAULT"),
  FULL("FULL"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Only "DEFAULT" and "FULL" are schema values; UNKNOWN__ never appears in this list.
     */
    val type: EnumType = EnumType(
      "ResultTypes",
      listOf(
            "DEFAULT",
            "FULL"
      )
    )

    /**
     * Returns a [ResultTypes] instance matching the [rawValue].
     *
     * If you receive an enum value that wasn't included when generating Kotlin classes, the returned instance will be equal to [UNKNOWN__].
     * [UNKNOWN__] is never returned for an input that matches a value in [knownEntries].
     */
    fun safeValueOf(rawValue: String) = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Returns a list including all [ResultTypes] enum values known when generating Kotlin classes.
     *
     * [UNKNOWN__] is not included.
     */
    val knownEntries: List<ResultTypes> get() = listOf(DEFAULT, FULL)

    /**
     * Returns the same two values as knownEntries, as a new array.
     */
    @Deprecated(message = "Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<ResultTypes> = knownEntries.toTypedArray()
  }
}
