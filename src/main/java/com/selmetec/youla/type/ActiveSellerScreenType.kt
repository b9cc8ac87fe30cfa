/*
 * Maps raw string values naming where a seller screen appears to enum constants.
 */
package com.selmetec.youla.type


enum class ActiveSellerScreenType(val rawValue: String) {
  BOTTOM_SHEET("BOTTOM_SHEET"),
  BANNER_FREE_PROMOTIONS("BANNER_FREE_PROMOTIONS"),
  BANNER_TOP_MENU("BANNER_TOP_MENU"),
  BANNER_USER_INFO("BANNER_USER_INFO"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Returns UNKNOWN__ for any unmatched string, for example "BANNER" or an empty string, and
     * never throws.
     */
    fun safeValueOf(rawValue: String): ActiveSellerScreenType = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
