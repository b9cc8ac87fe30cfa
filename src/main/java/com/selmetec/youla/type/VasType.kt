package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumValue

enum class VasType(override val rawValue: String) : EnumValue {
  SUPER("SUPER"),
  FULL("FULL"),
  LITE("LITE"),
  BOOST("BOOST"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * No match returns UNKNOWN__ rather than throwing an exception.
     */
    fun safeValueOf(rawValue: String): VasType = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
