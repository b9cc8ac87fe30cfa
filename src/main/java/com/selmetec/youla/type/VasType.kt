package com.selmetec.youla.type


enum class VasType(val rawValue: String) {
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
