/*
 * Maps product list sort orders between raw GraphQL strings and enum constants. UNKNOWN__ catches
 * any string that no constant matches.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

enum class StoreProductListSort(
  val rawValue: String
) {
  PRICE_ASC("PRICE_ASC"),
  PRICE_DESC("PRICE_DESC"),
  DATE_CREATED_ASC("DATE_CREATED_ASC"),
  DATE_CREATED_DESC("DATE_CREATED_DESC"),
  /**
   * Absent from both the type's values and knownEntries.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
      name = "StoreProductListSort",
      values = listOf("PRICE_ASC","PRICE_DESC","DATE_CREATED_ASC","DATE_CREATED_DESC")
    )

    /**
     * A getter, so every read builds a new list.
     */
    val knownEntries: List<StoreProductListSort>
      get() = listOf(
        PRICE_ASC,
        PRICE_DESC,
        DATE_CREATED_ASC,
        DATE_CREATED_DESC
      )

    @Deprecated("Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<StoreProductListSort> = knownEntries.toTypedArray()

    /**
     * Scans all entries, so the string "UNKNOWN__" also matches UNKNOWN__ directly.
     */
    fun safeValueOf(rawValue: String): StoreProductListSort = entries.firstOrNull {
        it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
