/*
 * Maps lowercase raw values for a store block's product list type to enum constants, with
 * UNKNOWN__ as the fallback.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType


enum class StoreBlockProductListType(val rawValue: String) {
  NEW("new"),
  DISCOUNT("discount"),
  CUSTOM("custom"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only the three real raw values and leaves UNKNOWN__ out.
     */
    val type: EnumType = EnumType("StoreBlockProductListType", listOf("new", "discount", "custom"))

    /**
     * The match is case-sensitive, so "NEW" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): StoreBlockProductListType = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
