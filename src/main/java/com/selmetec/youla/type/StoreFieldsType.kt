package com.selmetec.youla.type

enum class StoreFieldsType(val rawValue: String) {
  INFO("INFO"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  /**
   * The companion is empty, but it lets extensions be declared on StoreFieldsType.Companion.
   */
  companion object
}
