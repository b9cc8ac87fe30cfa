/*
 * Maps raw GraphQL strings for StoreBlockButtonType onto enum constants, with UNKNOWN__ standing
 * for any value other than page, none and product.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

enum class StoreBlockButtonType(val rawValue: String) {
  page("page"),
  none("none"),
  product("product"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * The schema descriptor lists only the three known values and leaves out UNKNOWN__.
     */
    val type: EnumType = EnumType("StoreBlockButtonType", listOf("page", "none", "product"))

    val knownEntries: List<StoreBlockButtonType>
      get() = listOf(page, none, product)

    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith(expression =
        "this.knownEntries"))
    fun knownValues(): Array<StoreBlockButtonType> = knownEntries.toTypedArray()

    /**
     * Matching is exact and case-sensitive, so "Page" or "banner" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): StoreBlockButtonType = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
