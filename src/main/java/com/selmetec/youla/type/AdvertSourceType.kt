/*
 * Maps the AdvertSourceType GraphQL enum to Kotlin. Each constant keeps its wire string in
 * rawValue, and an Apollo EnumType lists the known values.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

enum class AdvertSourceType(
  val rawValue: String,
) {
  DEFAULT("DEFAULT"),
  ADSENSE_FOR_SHOPPING("ADSENSE_FOR_SHOPPING"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * A string that matches no rawValue falls back to UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): AdvertSourceType = entries
        .firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__



    /**
     * Leaves out UNKNOWN__, so it lists the same values as type.
     */
    val knownEntries: List<AdvertSourceType>
      get() = listOf(
        DEFAULT,
        ADSENSE_FOR_SHOPPING
      )

    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<AdvertSourceType> = knownEntries.toTypedArray()

    val type = EnumType("AdvertSourceType",
      listOf(
        "DEFAULT",
        "ADSENSE_FOR_SHOPPING"
      ))
  }
}
