/*
 * Maps the GraphQL enum CategoryPopularGridStyle to Kotlin, keeping the server string in rawValue
 * and falling back to UNKNOWN__ for strings it does not recognise.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

public enum class CategoryPopularGridStyle(
  public val rawValue: String
) {
  carousel("carousel"),
  tile("tile"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType("CategoryPopularGridStyle", listOf("carousel", "tile"))

    /**
     * Leaves out UNKNOWN__, which has no value in the schema.
     */
    public val knownEntries: List<CategoryPopularGridStyle>
      get() = listOf(carousel, tile)

    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    public fun knownValues(): Array<CategoryPopularGridStyle> = knownEntries.toTypedArray()

    /**
     * Does a case-sensitive scan of all entries by rawValue, so "Tile" yields UNKNOWN__ instead of
     * throwing.
     */
    public fun safeValueOf(rawValue: String): CategoryPopularGridStyle {
      return entries.firstOrNull { it -> it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
