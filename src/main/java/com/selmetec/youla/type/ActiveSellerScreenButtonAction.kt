/*
 * Maps raw string values for a seller screen button action to enum constants.
 */
package com.selmetec.youla.type


enum class ActiveSellerScreenButtonAction(val rawValue: String) {
  NEW_PRODUCT_IN_PROMO_CATEGORIES("NEW_PRODUCT_IN_PROMO_CATEGORIES"),
  FREE_PROMOTION_PRODUCTS("FREE_PROMOTION_PRODUCTS"),
  CLOSE_WINDOW("CLOSE_WINDOW"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Linear search with an exact, case-sensitive match; for example, "close_window" yields
     * UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): ActiveSellerScreenButtonAction =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
