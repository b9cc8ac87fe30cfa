/*
 * Maps the GraphQL enum BlockUserType, whose known values are USER and STORE, to Kotlin constants.
 * safeValueOf matches the raw string exactly, so "store" or any other unlisted string yields
 * UNKNOWN__.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

enum class BlockUserType(val rawValue: String) {
  USER("USER"),
  STORE("STORE"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "BlockUserType",
      listOf(
        "USER", 
        "STORE"
      )
    )

    val knownEntries: List<BlockUserType>
      get() = listOf(
        
        USER,
        
        STORE
      )

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<BlockUserType> = knownEntries.toTypedArray()

    fun safeValueOf(rawValue: String): BlockUserType = entries.firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
