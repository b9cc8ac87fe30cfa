/*
 * Maps raw string values for a VAS pack action button to enum constants.
 */
package com.selmetec.youla.type


enum class VasPackActionButtonType(val rawValue: String) {
  NEW_PRODUCT("NEW_PRODUCT"),
  FREE_PROMOTION_PRODUCTS("FREE_PROMOTION_PRODUCTS"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Any unmatched string falls back to UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): VasPackActionButtonType = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
