/*
 * Maps the GraphQL enum CarouselButtonItemType, with the known values DEFAULT and SERVICES, to
 * Kotlin constants.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

enum class CarouselButtonItemType(val rawValue: String) {
  DEFAULT("DEFAULT"),
  SERVICES("SERVICES"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "CarouselButtonItemType",
      listOf(
        "DEFAULT", 
        "SERVICES"
      )
    )

    val knownEntries: List<CarouselButtonItemType>
      get() = listOf(
        
        DEFAULT,
        
        SERVICES
      )

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<CarouselButtonItemType> = knownEntries.toTypedArray()

    /**
     * Matches rawValue exactly against every entry. "SERVICES" gives SERVICES, while "Services" or
     * any other unlisted string yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): CarouselButtonItemType = entries.firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
